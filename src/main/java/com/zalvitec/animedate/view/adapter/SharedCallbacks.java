/*
 * Provides small implementations of several callback interfaces from the app and from Google and
 * Firebase libraries, so one object can be passed to whichever of them needs it. Each method works
 * alone: one reads the app's installer package, one reads a single long from a database cursor,
 * one parses a JSON element, one ends a task chain with an empty result, and one forwards a person
 * click. The class has no instance fields, so the five public instances behave the same and need
 * no call order.
 */
package com.zalvitec.animedate.view.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.zalvitec.animedate.model.Person;
import com.google.firebase.ComponentCallback;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.IOException;

// Stateless callbacks shared by several listener and library interfaces.
public final class SharedCallbacks implements SelectPersonListAdapter.OnPersonClickListener, SQLiteEventStore.Function,
        LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.ObjectParser, ComponentCallback, SuccessContinuation {
    /**
     * These are distinct objects, but none holds state, so any of them gives the same result for
     * the same input.
     */
    public final static SharedCallbacks INSTANCE_A = new SharedCallbacks();
    public final static SharedCallbacks INSTANCE_B = new SharedCallbacks();
    public final static SharedCallbacks INSTANCE_C = new SharedCallbacks();
    public final static SharedCallbacks INSTANCE_D = new SharedCallbacks();
    public final static SharedCallbacks INSTANCE_E = new SharedCallbacks();

    @Override
    public final String extract(Object obj) {
        // The argument must be a Context. The installer is looked up for the app's own package
        // name, and the package manager returns null when no installer is recorded.
        String installerPackageName = ((Context) obj).getPackageManager().getInstallerPackageName(((Context) obj).getPackageName());
        if (installerPackageName != null) {
            // A non-null name passes through FirebaseCommonRegistrar.safeValue before it is
            // returned; a missing installer falls through to the empty result below.
            return FirebaseCommonRegistrar.safeValue(installerPackageName);
        }
        return "";
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Reads column 0 of the next row as a long, so the query behind the cursor must put the
        // wanted number first. A cursor with no further row gives 0.
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return CrashlyticsReportJsonTransform.parseElement(jsonReader);
    }

    @Override
    public final Task then(Object obj) {
        // Ignores its input and returns an already-completed task with a null result, so a chained
        // continuation proceeds at once.
        return Tasks.forResult(null);
    }

    @Override
    public final void onClick(Person person) {
        // The person is handed to the adapter's static ignorePerson.
        SelectPersonListAdapter.ignorePerson(person);
    }
}
