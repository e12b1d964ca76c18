/*
 * One object serves as a callback for several unrelated interfaces, and its kind code, fixed at
 * construction, decides what apply does. A persons list delivered through onResult goes to
 * GlobalLoader, a rewind goes to CarderView, and parse reads an event frame with the Crashlytics
 * JSON transform. The static instances give one shared object per kind code.
 */
package com.zalvitec.animedate.manager;

import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.zalvitec.animedate.domain.network.GetPersons;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.view.wrapper.CarderView;

import java.io.IOException;
import java.util.List;

public final class CallbackAdapter implements GetPersons.OnResultListener, CarderView.RewindListener, SQLiteEventStore.Function, Deferred.DeferredHandler, CrashlyticsReportJsonTransform.ObjectParser {
    /**
     * Kinds 1, 3, 4 and 5 all take the default branch of apply, so they behave the same there.
     */
    public static final CallbackAdapter cursorNextFive;
    public static final CallbackAdapter cursorNextFour;
    public static final CallbackAdapter cursorNextThree;
    public static final CallbackAdapter cursorNextOne;
    public static final CallbackAdapter personsResultListener;
    public final int kind;

    static {
        personsResultListener = new CallbackAdapter(0);
        cursorNextOne = new CallbackAdapter(1);
        cursorNextThree = new CallbackAdapter(3);
        cursorNextFour = new CallbackAdapter(4);
        cursorNextFive = new CallbackAdapter(5);
    }

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 2 wraps the incoming Throwable in a SynchronizationException and throws it. Every
        // other kind, 0 included, casts the argument to Cursor and returns whether it moved to
        // another row, so a non-Cursor argument throws ClassCastException.
        switch (this.kind) {
            case 2:
                Throwable th = (Throwable) obj;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
            default:
                return ((Cursor) obj).moveToNext();
        }
    }

    /**
     * Does nothing with the provider, whatever the kind.
     */
    @Override
    public final void handle(Provider provider) {
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return CrashlyticsReportJsonTransform.parseEventFrame(jsonReader);
    }

    /**
     * GlobalLoader stores the list and counts down the latch that load is waiting on.
     */
    @Override
    public final void onResult(List persons) {
        GlobalLoader.onPersonsLoaded(persons);
    }

    @Override
    public final void onRewind(Person previousPerson) {
        CarderView.handleRewind(previousPerson);
    }
}
