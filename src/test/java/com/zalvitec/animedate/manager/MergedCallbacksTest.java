/*
 * Tests static JSON parsers and cursor mappers exposed as fields on listener and adapter classes.
 * The JSON readers build report value objects from an android JsonReader and must skip keys they
 * do not know, including nested and null values. The cursor functions turn rows into transport
 * contexts, concatenated bytes or a single long. On an empty cursor they return the defaults false
 * or null.
 */
package com.zalvitec.animedate.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_FilesPayload_File;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread;
import com.zalvitec.animedate.domain.network.EmptyLastCardSwipedListener;
import com.zalvitec.animedate.domain.network.EmptyPreLastCardSwipedListener;
import com.zalvitec.animedate.view.adapter.MultiPurposeCallback;
import com.zalvitec.animedate.view.adapter.SharedCallbacks;
import com.zalvitec.animedate.view.wrapper.DecisionAdapter;
import com.zalvitec.animedate.view.wrapper.GameResultAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MergedCallbacksTest {

    /**
     * Each parse gets its own reader over literal text, so no reader state is carried between
     * assertions.
     */
    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    @Test
    public void jsonObjectParsersReadTheirFieldsAndSkipUnknownOnes() throws Exception {
        // The unknown key x holds a nested array and object that must be skipped whole before
        // filename is reached. The contents value is base64 text that the reader decodes to raw
        // bytes.
        AutoValue_CrashlyticsReport_FilesPayload_File file = (AutoValue_CrashlyticsReport_FilesPayload_File) EmptyLastCardSwipedListener.defaultAttachmentReader.parse(json(
                "{\"x\": [1, {\"y\": 2}], \"filename\": \"log.txt\", \"contents\": \"aGk=\"}"));
        assertEquals("log.txt", file.filename);
        assertArrayEquals("hi".getBytes(), file.contents);
        // The unknown key skip holds null, which must also be skipped. The uuid value arrives
        // base64-encoded, and the assertion expects its decoded text.
        AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage image = (AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage) DecisionAdapter.DECISION_READER_A.parse(json(
                "{\"baseAddress\": 4096, \"size\": 12, \"skip\": null, \"uuid\": \"YWJj\", \"name\": \"libapp.so\"}"));
        // The values are compared as a list of objects, so size and baseAddress must come back as
        // Long values (12L, 4096L) and not as Integer values.
        assertEquals(Arrays.asList("libapp.so", 12L, "abc", 4096L), Arrays.asList(image.name, image.size, image.uuid, image.baseAddress));
        // The nested object under other is skipped, and importance is read as an int.
        AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread thread = (AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread) GameResultAdapter.RESULT_READER_A.parse(json(
                "{\"name\": \"main\", \"other\": {\"a\": 1}, \"importance\": 4}"));
        assertEquals("main", thread.name);
        assertEquals(4, thread.importance);
    }

    @Test
    public void cursorReadersMapRowsAndEmptyCursors() {
        // Column names match what the reader looks up, including the base64-encoded extras column.
        MatrixCursor contexts = new MatrixCursor(new String[]{"_id", "backend_name", "priority", "extras"});
        // Flag 0 is Base64.DEFAULT, and the reader must decode extras back to the bytes {5, 6}.
        contexts.addRow(new Object[]{1, "cct", 0, Base64.encodeToString(new byte[]{5, 6}, 0)});
        contexts.addRow(new Object[]{2, "fll", 1, null});
        List<?> list = (List<?>) DecisionAdapter.DECISION_READER_B.apply(contexts);
        assertEquals(2, list.size());
        assertEquals("cct", ((AutoValue_TransportContext) list.get(0)).backendName);
        assertArrayEquals(new byte[]{5, 6}, ((AutoValue_TransportContext) list.get(0)).extras);
        // A null extras column gives a null array, not an empty one.
        assertNull(((AutoValue_TransportContext) list.get(1)).extras);

        MatrixCursor blobs = new MatrixCursor(new String[]{"bytes"});
        blobs.addRow(new Object[]{new byte[]{1, 2, 3}});
        blobs.addRow(new Object[]{new byte[]{4, 5}});
        // Blobs are appended in row order: 3 bytes then 2 bytes give 5 bytes.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, (byte[]) MultiPurposeCallback.BLOB_CONCATENATOR.apply(blobs));

        MatrixCursor longs = new MatrixCursor(new String[]{"n"});
        longs.addRow(new Object[]{7L});
        assertEquals(7L, SharedCallbacks.INSTANCE_A.apply(longs));
        // The first call reads 7 and moves the cursor past the only row. A second call on the same
        // cursor finds no row and returns 0.
        assertEquals(0L, SharedCallbacks.INSTANCE_A.apply(longs));
        // A cursor with no rows makes this reader return false, and makes the default mapper
        // return null.
        assertEquals(false, GameResultAdapter.RESULT_READER_A.apply(new MatrixCursor(new String[]{"n"})));
        assertNull(EmptyPreLastCardSwipedListener.defaultCursorMapper.apply(new MatrixCursor(new String[]{"n"})));
    }
}
