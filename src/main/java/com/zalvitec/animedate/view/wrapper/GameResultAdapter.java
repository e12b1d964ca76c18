/*
 * One stateless object supplies three unrelated callbacks. Closing a game result view defers to
 * GameResultView's default close handler, a cursor function reports whether a query returned any
 * rows, and a JSON parser builds a Crashlytics Thread from one object with frames, name and
 * importance. Each method uses only its argument, so the three static instances are
 * interchangeable.
 */
package com.zalvitec.animedate.view.wrapper;

import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.zalvitec.animedate.manager.CallbackAdapter;

import java.io.IOException;
import java.util.Objects;

public final class GameResultAdapter implements
        GameResultView.OnCloseListener,
        SQLiteEventStore.Function,
        CrashlyticsReportJsonTransform.ObjectParser {

    public static final GameResultAdapter RESULT_READER_A = new GameResultAdapter();
    public static final GameResultAdapter RESULT_READER_B = new GameResultAdapter();
    public static final GameResultAdapter RESULT_READER_C = new GameResultAdapter();

    @Override
    public final void onClose() {
        // Delegates entirely to GameResultView's static default close behaviour.
        GameResultView.onDefaultClose();
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Returns a Boolean without moving the cursor: 0 rows gives false and 3 rows gives true.
        return cursor.getCount() > 0;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread.Builder builder = new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread.Builder();
        // Reads one whole object; any field missing from the JSON leaves its builder value unset.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "frames":
                    // frames is parsed by CrashlyticsReportJsonTransform.parseArray, with CallbackAdapter.cursorNextFive as the
                    // per-element reader.
                    builder.frames = CrashlyticsReportJsonTransform.parseArray(jsonReader, CallbackAdapter.cursorNextFive);
                    continue;
                case "name":
                    String nextString = jsonReader.nextString();
                    Objects.requireNonNull(nextString, "Null name");
                    builder.name = nextString;
                    continue;
                case "importance":
                    builder.importance = jsonReader.nextInt();
                    continue;
                default:
                    // Skipping unknown keys keeps the reader aligned, so endObject below matches
                    // beginObject.
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }
}
