/*
 * Turns database rows into TransportContext objects, parses one JSON object into a Crashlytics
 * BinaryImage, and passes a card decision to CarderView's default handler. The three roles share
 * no state, since each method uses only its argument. The three static instances therefore behave
 * the same, and any of them can serve as a cursor function, a JSON object parser or a decision
 * listener.
 */
package com.zalvitec.animedate.view.wrapper;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.zalvitec.animedate.manager.value.Decision;
import com.zalvitec.animedate.model.Person;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class DecisionAdapter implements CarderView.DecisionListener,
        SQLiteEventStore.Function,
        CrashlyticsReportJsonTransform.ObjectParser {

    public static final DecisionAdapter DECISION_READER_A = new DecisionAdapter();
    public static final DecisionAdapter DECISION_READER_B = new DecisionAdapter();
    public static final DecisionAdapter DECISION_READER_C = new DecisionAdapter();

    @Override
    public final Object apply(Object cursorAdapter) {
        // The loop reads from the cursor's current position onward. A fresh cursor that sits
        // before the first row gives one context per row, and an empty cursor gives an empty list.
        Cursor cursor = (Cursor) cursorAdapter;
        ArrayList list = new ArrayList();
        while (cursor.moveToNext()) {
            TransportContext.Builder builder = TransportContext.builder();
            // Column 1 holds the backend name, column 2 the integer priority and column 3 the
            // Base64 extras; column 0 is never read.
            builder.setBackendName(cursor.getString(1));
            Priority priority = PriorityMapping.valueOf(cursor.getInt(2));
            AutoValue_TransportContext.Builder contextBuilder = (AutoValue_TransportContext.Builder) builder;
            contextBuilder.priority = priority;
            String extras = cursor.getString(3);
            // A null extras column stays null and never reaches Base64.decode; any other text is
            // decoded with the DEFAULT flag.
            contextBuilder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
            list.add(contextBuilder.build());
        }
        return list;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage.Builder builder = new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage.Builder();
        // Reads exactly one JSON object. The endObject below only matches if every value inside
        // has been read or skipped.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            Objects.requireNonNull(name);
            switch (name) {
                case "name":
                    String value = jsonReader.nextString();
                    Objects.requireNonNull(value, "Null name");
                    builder.name = value;
                    continue;
                case "size":
                    builder.size = jsonReader.nextLong();
                    continue;
                case "uuid":
                    // uuid uses the NO_WRAP flag (2), and the decoded bytes become a String in
                    // charset CrashlyticsReport.UTF_8.
                    builder.uuid = new String(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP), CrashlyticsReport.UTF_8);
                    continue;
                case "baseAddress":
                    builder.baseAddress = jsonReader.nextLong();
                    continue;
                default:
                    // Unknown keys are skipped so that extra fields don't break parsing. A key
                    // that never appears leaves its builder field unset.
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override // com.zalvitec.animedate.view.wrapper.CarderView.DecisionListener
    public final void onMade(Decision decision, Person from) {
        // Hands the decision and its source person straight to CarderView's static default
        // handler.
        CarderView.onDefaultDecisionMade(decision, from);
    }
}
