/*
 * One final class implements six callback interfaces: person clicks, card drags, event-store
 * database functions, version extraction, Crashlytics JSON parsing and storage task events. The
 * int passed to the constructor matters only in methods that switch on it; for every other method,
 * all instances behave alike. Several methods take their input as Object and cast it to the type
 * their role expects, so handing an instance the wrong input fails with a ClassCastException.
 */
package com.zalvitec.animedate.view.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.storage.OtherTaskStateListener;
import com.google.firebase.storage.TaskListenerImpl;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.view.wrapper.CarderView;
import com.zalvitec.animedate.view.wrapper.DecisionAdapter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared callback implementation; the behaviour of some methods depends on {@link #mode}.
 */
public final class MultiPurposeCallback implements SelectPersonListAdapter.OnPersonClickListener, CarderView.CardSwipedListener, SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.ObjectParser, TaskListenerImpl.OnRaise {
    public static final MultiPurposeCallback NOOP_PERSON_HANDLER = new MultiPurposeCallback(0);
    public static final MultiPurposeCallback BYTES_SERIALIZER = new MultiPurposeCallback(1);
    public static final MultiPurposeCallback TRANSPORT_CONTEXTS_QUERY = new MultiPurposeCallback(3);
    public static final MultiPurposeCallback BLOB_CONCATENATOR = new MultiPurposeCallback(4);
    public static final MultiPurposeCallback TARGET_SDK_EXTRACTOR = new MultiPurposeCallback(5);
    public static final MultiPurposeCallback CARD_DRAG_LISTENER = new MultiPurposeCallback(7);
    public static final MultiPurposeCallback JSON_PARSER = new MultiPurposeCallback(8);
    public static final MultiPurposeCallback VALUE_CONSUMER = new MultiPurposeCallback(9);
    /**
     * Only parse and apply depend on mode. The other methods behave the same for every instance.
     */
    public final int mode;

    public MultiPurposeCallback(int kind) {
        this.mode = kind;
    }

    @Override
    public final void onClick(Person person) {
        // Forwards to MatchListAdapter.onPersonClicked, which has no effect, so this acts as a
        // no-op person listener.
        MatchListAdapter.onPersonClicked(person);
    }

    @Override
    public final void onDrag() {
        CarderView.ignoreDrag();
    }

    @Override
    public final String extract(Object input) {
        // The input must be a Context. Example: a targetSdkVersion of 34 gives "34"; with no
        // ApplicationInfo the result is an empty string.
        ApplicationInfo info = ((Context) input).getApplicationInfo();
        return String.valueOf(info != null ? info.targetSdkVersion : "");
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        switch (mode) {
            // Mode 6 has no named instance here. Only instances built with 6 read through parseOtherElement.
            case 6:
                return CrashlyticsReportJsonTransform.parseOtherElement(reader);
            default:
                return CrashlyticsReportJsonTransform.parseEventFrame(reader);
        }
    }

    /**
     * Only p0 is used, and it must be an OtherTaskStateListener; p1 is ignored.
     */
    @Override
    public final void raise(Object p0, Object p1) {
        ((OtherTaskStateListener) p0).onStateChanged();
    }

    @Override
    public final Object apply(Object input) {
        switch (mode) {
            case 3:
                SQLiteDatabase database = (SQLiteDatabase) input;
                // Selects each transport context that has at least one row in events, once each
                // because of distinct, and returns whatever tryWithCursor produces from that
                // cursor with DecisionAdapter.DECISION_READER_B.
                String sql = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                Cursor cursor = database.rawQuery(sql, new String[0]);
                return SQLiteEventStore.tryWithCursor(cursor, DecisionAdapter.DECISION_READER_B);
            case 4:
                // Works in two passes. The first collects the column 0 blobs and sums their
                // lengths, so the output is allocated once; the second copies them in cursor
                // order. Example: chunks of 3 and 5 bytes give an 8-byte array with the second
                // chunk at offset 3. A cursor with no rows gives an empty array.
                Cursor bytesCursor = (Cursor) input;
                List<byte[]> blobList = new ArrayList<>();
                int totalBytesCount = 0;
                while (bytesCursor.moveToNext()) {
                    byte[] chunkBytes = bytesCursor.getBlob(0);
                    blobList.add(chunkBytes);
                    totalBytesCount += chunkBytes.length;
                }
                byte[] mergedBytes = new byte[totalBytesCount];
                int offset = 0;
                for (int i = 0; i < blobList.size(); i++) {
                    byte[] chunkBytes = blobList.get(i);
                    System.arraycopy(chunkBytes, 0, mergedBytes, offset, chunkBytes.length);
                    offset += chunkBytes.length;
                }
                return mergedBytes;
            default:
                // Every mode other than 3 and 4 comes here, and input must then be a CrashlyticsReport.
                CrashlyticsReport report = (CrashlyticsReport) input;
                // The report is encoded to JSON text and returned as UTF-8 bytes.
                return CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
        }
    }
}
