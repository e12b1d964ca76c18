/*
 * One final class implements five callback interfaces through shared instances that differ only in
 * an int mode. extract names the device type from system features, parse hands off to the
 * Crashlytics element parser, and onFailure and onPreLastCard forward to static methods. apply
 * either reads the first column of a cursor's next row as a Long or, in mode 2, turns a Throwable
 * into a SynchronizationException.
 */
package com.zalvitec.animedate.domain.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.zalvitec.animedate.view.wrapper.CarderView;

import java.io.IOException;

/**
 * mode only affects apply(). None of the shared instances uses mode 2.
 */
public final class EmptyPreLastCardSwipedListener
        implements
        OnFailureListener,
        CarderView.PreLastCardSwipedListener,
        SQLiteEventStore.Function,
        LibraryVersionComponent.VersionExtractor,
        CrashlyticsReportJsonTransform.ObjectParser
{
    public final int mode;

    public EmptyPreLastCardSwipedListener(int mode) {
        this.mode = mode;
    }

    public static final EmptyPreLastCardSwipedListener defaultFailureListener = new EmptyPreLastCardSwipedListener(0);
    public static final EmptyPreLastCardSwipedListener defaultCursorMapper = new EmptyPreLastCardSwipedListener(1);
    public static final EmptyPreLastCardSwipedListener deviceTypeProvider = new EmptyPreLastCardSwipedListener(3);
    public static final EmptyPreLastCardSwipedListener jsonParser = new EmptyPreLastCardSwipedListener(4);
    public static final EmptyPreLastCardSwipedListener lastCardListener = new EmptyPreLastCardSwipedListener(5);

    @Override
    public final String extract(Object context) {
        PackageManager packageManager = ((Context) context).getPackageManager();
        // Features are tested in a fixed order, so a device reporting both television and watch
        // yields tv. embedded is only tested on API 26 and later, and a device matching none of
        // the four gets an empty string.
        return packageManager.hasSystemFeature("android.hardware.type.television") ? "tv" : packageManager.hasSystemFeature("android.hardware.type.watch") ? "watch" : packageManager.hasSystemFeature("android.hardware.type.automotive") ? "auto" : (Build.VERSION.SDK_INT < 26 || !packageManager.hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return CrashlyticsReportJsonTransform.parseElement(jsonReader);
    }

    @Override
    public final void onFailure(Exception e) {
        // GetPersons uses defaultFailureListener until setOnFailureListener is called, and
        // GetPersons.notifyFailure has an empty body.
        GetPersons.notifyFailure(e);
    }

    @Override
    public final void onPreLastCard() {
        CarderView.defaultOnPreLastCard();
    }

    @Override
    public final Object apply(Object result) {
        switch (mode) {
            case 2: {
                Throwable error = (Throwable) result;
                // The passed Throwable becomes the cause, so in this mode result must be a
                // Throwable.
                throw new SynchronizationException("Timed out while trying to open db.", error);
            }
            default: {
                // In every other mode result must be a Cursor; it is moved forward one row and is
                // not closed here.
                Cursor cursor = (Cursor) result;
                if (cursor.moveToNext()) {
                    // Example: a row whose first column holds 42 returns Long 42, and a cursor
                    // with no next row returns null.
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
            }
        }
    }
}
