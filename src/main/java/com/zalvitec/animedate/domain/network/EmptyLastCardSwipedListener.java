/*
 * One final, stateless class implements six callback interfaces and is exposed through six static
 * instances that all behave the same, so the field name only marks the intended role. Most
 * callbacks forward straight to a static method of another class. parse is the exception: it
 * builds a Crashlytics file payload from a JSON object with filename and Base64-encoded contents
 * fields.
 */
package com.zalvitec.animedate.domain.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.JsonReader;

import com.zalvitec.animedate.utils.ImageLoader;
import com.zalvitec.animedate.view.wrapper.CarderView;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_FilesPayload_File;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.storage.TaskListenerImpl;
import com.google.firebase.storage.TaskStateListener;

import java.io.IOException;
import java.util.List;

public final class EmptyLastCardSwipedListener
        implements
        GetPersons.OnResultListener,
        ImageLoader.OnImagesLoad,
        CarderView.LastCardSwipedListener,
        LibraryVersionComponent.VersionExtractor,
        CrashlyticsReportJsonTransform.ObjectParser,
        TaskListenerImpl.OnRaise
{
    /**
     * The instances hold no fields, so any of them can be passed where any of the implemented
     * interfaces is expected.
     */
    public static final EmptyLastCardSwipedListener defaultResultListener = new EmptyLastCardSwipedListener();
    public static final EmptyLastCardSwipedListener defaultAttachmentReader = new EmptyLastCardSwipedListener();
    public static final EmptyLastCardSwipedListener defaultAppIdProvider = new EmptyLastCardSwipedListener();
    public static final EmptyLastCardSwipedListener defaultReleaser = new EmptyLastCardSwipedListener();
    public static final EmptyLastCardSwipedListener defaultImageListener = new EmptyLastCardSwipedListener();
    public static final EmptyLastCardSwipedListener defaultLastCardListener = new EmptyLastCardSwipedListener();

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        // Reads one JSON object field by field. Only filename and contents are used and every
        // other field is skipped, so unknown keys do not stop parsing; a missing field leaves that
        // builder property unset.
        AutoValue_CrashlyticsReport_FilesPayload_File.Builder builder = new AutoValue_CrashlyticsReport_FilesPayload_File.Builder();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    reader.skipValue();
                } else {
                    // contents arrive as Base64 text without line breaks and are stored as the
                    // decoded bytes.
                    builder.setContents(Base64.decode(reader.nextString(), Base64.NO_WRAP));
                }
            } else {
                builder.setFilename(reader.nextString());
            }
        }
        // endObject closes the object after the loop, leaving the reader after this object for the
        // caller.
        reader.endObject();
        return builder.build();
    }

    @Override
    public final String extract(Object obj) {
        // obj must be a Context; any other type throws ClassCastException.
        return FirebaseCommonRegistrar.minSdkVersion((Context) obj);
    }

    /**
     * obj2 is ignored and obj, which must be a TaskStateListener, is told that its state changed.
     */
    @Override
    public final void raise(Object obj, Object obj2) {
        ((TaskStateListener) obj).onStateChanged();
    }

    @Override
    public final void onLastCard() {
        CarderView.defaultOnLastCard();
    }

    @Override
    public final void onLoad(Bitmap bitmap) {
        ImageLoader.onBitmapLoaded(bitmap);
    }

    @Override
    public final void onResult(List result) {
        // GetPersons.notifyResult has an empty body, and GetPersons uses this instance as its
        // result listener until setOnResultListener is called.
        GetPersons.notifyResult(result);
    }
}
