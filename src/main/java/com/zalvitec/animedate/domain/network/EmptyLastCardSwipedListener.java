package com.zalvitec.animedate.domain.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.JsonReader;

import com.zalvitec.animedate.utils.ImageLoader;
import com.zalvitec.animedate.view.wrapper.CarderView;
import com.google.firebase.FirebaseCommonRegistrar;

import f8.g_2;

import com.google.firebase.storage.TaskListenerImpl;

import java.io.IOException;
import java.util.List;

import u6.f_2;

import v6.a_2;

/**
 * One stateless class serves several callback interfaces. Every static instance is the same kind
 * of object under a different name.
 */
public final class EmptyLastCardSwipedListener
        implements
        GetPersons.OnResultListener,
        ImageLoader.OnImagesLoad,
        CarderView.LastCardSwipedListener,
        g_2.a_2,
        a_2.a_3,
        TaskListenerImpl.OnRaise
{
    public static final EmptyLastCardSwipedListener defaultResultListener = new EmptyLastCardSwipedListener();
    public static final EmptyLastCardSwipedListener defaultAttachmentReader = new EmptyLastCardSwipedListener();
    public static final EmptyLastCardSwipedListener defaultAppIdProvider = new EmptyLastCardSwipedListener();
    public static final EmptyLastCardSwipedListener defaultReleaser = new EmptyLastCardSwipedListener();
    public static final EmptyLastCardSwipedListener defaultImageListener = new EmptyLastCardSwipedListener();
    public static final EmptyLastCardSwipedListener defaultLastCardListener = new EmptyLastCardSwipedListener();

    /**
     * Reads one JSON object, taking "filename" as a string and "contents" as Base64 text, and
     * skips every other field. Flag 2 is Base64.NO_WRAP.
     */
    @Override
    public final Object c(JsonReader reader) throws IOException {
        f_2.a_2 builder = new f_2.a_2();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    reader.skipValue();
                } else {
                    builder.b(Base64.decode(reader.nextString(), 2));
                }
            } else {
                builder.c(reader.nextString());
            }
        }
        reader.endObject();
        return builder.a();
    }

    @Override
    public final String a(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    @Override
    public final void raise(Object obj, Object obj2) {
        ((i8.f_2) obj).a();
    }

    @Override
    public final void onLastCard() {
        CarderView.defaultOnLastCard();
    }

    @Override
    public final void onLoad(Bitmap bitmap) {
        ImageLoader.onBitmapLoaded(bitmap);
    }

    /**
     * Used as GetPersons' default result listener; notifyResult ignores the list.
     */
    @Override
    public final void onResult(List result) {
        GetPersons.notifyResult(result);
    }
}
