package com.zalvitec.animedate.view.wrapper;

import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.zalvitec.animedate.manager.CallbackAdapter;

import java.io.IOException;
import java.util.Objects;

import u6.q_2;

import v6.a_2;

/**
 * Holds no state, so the three static instances behave identically.
 */
public final class GameResultAdapter implements
        GameResultView.OnCloseListener,
        SQLiteEventStore.Function,
        a_2.a_3 {

    public static final GameResultAdapter RESULT_READER_A = new GameResultAdapter();
    public static final GameResultAdapter RESULT_READER_B = new GameResultAdapter();
    public static final GameResultAdapter RESULT_READER_C = new GameResultAdapter();

    @Override
    public final void onClose() {
        GameResultView.onDefaultClose();
    }

    @Override
    public final Object b(Object obj) {
        Cursor cursor = (Cursor) obj;
        return cursor.getCount() > 0;
    }

    @Override
    public final Object c(JsonReader jsonReader) throws IOException {
        q_2.b_2 builder = new q_2.b_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            // Unknown keys are skipped. Missing keys leave builder fields at their defaults.
            switch (nextName) {
                case "frames":
                    // frames is parsed by a_2.c, with CallbackAdapter.cursorNextFive as the
                    // per-element reader.
                    builder.c = a_2.c(jsonReader, CallbackAdapter.cursorNextFive);
                    continue;
                case "name":
                    String nextString = jsonReader.nextString();
                    Objects.requireNonNull(nextString, "Null name");
                    builder.a = nextString;
                    continue;
                case "importance":
                    builder.b_4 = jsonReader.nextInt();
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }
}
