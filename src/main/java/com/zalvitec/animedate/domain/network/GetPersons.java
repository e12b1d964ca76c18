/*
 * Loads the person list either from device storage or from Firebase Storage, choosing by comparing
 * a version saved on the device with a server parameter. A newer server version downloads a
 * gzipped JSON file, decompresses and parses it, saves the JSON and its version on the device, and
 * hands the list to the result listener; otherwise the saved JSON is parsed. Download, parse and
 * save failures go to the failure listener and are reported through FirebaseReporter. Listeners
 * are set through chained setters before execute, and until then the shared instances of the two
 * Empty listener classes are used.
 */
package com.zalvitec.animedate.domain.network;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.GetBytesFailureListener;
import com.google.firebase.storage.GetBytesStreamProcessor;
import com.google.firebase.storage.GetBytesSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StreamDownloadTask;
import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.domain.device.SaveStringToDevice;
import com.zalvitec.animedate.manager.GetServerParameter;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.FirebaseReporter;
import com.zalvitec.animedate.utils.Gzip;
import com.zalvitec.animedate.utils.JSONReader;

import java.util.List;

public class GetPersons
{
    /**
     * The device key for the saved JSON is the same _pPath server parameter that loadFromServer
     * uses as a path segment; it is read once per instance.
     */
    private final String KEY = GetServerParameter.get("_pPath");
    /**
     * Device key under which the version of the saved JSON is kept.
     */
    private final String personVersionKey = "personsVersion";

    /**
     * Defaults let execute run even when no setter has been called.
     */
    private OnResultListener onResultListener = EmptyLastCardSwipedListener.defaultResultListener;
    private OnFailureListener onFailureListener = EmptyPreLastCardSwipedListener.defaultFailureListener;

    public interface OnResultListener
    {
        void onResult(List<Person> result);
    }

    /*---------------------------------------------------------------------------*/

    public static void notifyResult(List<Person> result)
    {

    }

    /**
     * Target of the default failure listener; its body is empty.
     */
    public static void notifyFailure(Exception e)
    {

    }

    /*---------------------------------------------------------------------------*/

    public void execute(final Context context)
    {
        // A missing saved version counts as 0, so a first run downloads whenever the server
        // version is above 0. A saved value that is not a number throws NumberFormatException out
        // of execute.
        Long savedClientVersion = Long.parseLong(GetStringFromDevice.get(context, personVersionKey, "0"));
        Long serverMasterVersion = GetServerParameter.getLong(personVersionKey);

        // Example: saved 3 and server 5 downloads version 5, while saved 5 and server 5, or a
        // server value below the saved one, reads the device copy.
        if(serverMasterVersion > savedClientVersion)
        {
            loadFromServer(context, serverMasterVersion);
        }
        else
        {
            loadFromClient(context);
        }
    }

    private void loadFromClient(Context context)
    {
        // An empty JSON array is used when nothing is saved.
        String s = GetStringFromDevice.get(context, KEY, "[]");

        List<Person> persons = JSONReader.read(s);
        // The result of size() is unused; the call throws if read returned null, and that
        // exception reaches the caller of execute, not the failure listener.
        persons.size();
        onResultListener.onResult(persons);
    }

    /**
     * Parses the JSON, then stores it and its version. A list that does not parse throws to the
     * caller and is neither stored nor marked current, so a later start downloads it again.
     */
    private List<Person> saveToLocalStorage(Context context, String json, Long serverVersion)
    {
        List<Person> persons = JSONReader.read(json);
        // Empty input parses to null, which throws here before anything is stored
        persons.size();

        // The JSON is saved first and the version second, so a version is only stored once its
        // data has been saved.
        SaveStringToDevice.save(context, KEY, json);
        SaveStringToDevice.save(context, personVersionKey, serverVersion);

        return persons;
    }

    private void loadFromServer(final Context context, final Long serverVersion)
    {
        String rPath = GetServerParameter.get("_rPath");
        String pPath = GetServerParameter.get("_pPath");
        String myEmptyPath = GetServerParameter.get("_pPath");

        // The file path is the _root bucket, then _rPath, then _pPath, then the version number,
        // then _pPath again; with version 5 the last three segments are the _pPath value, 5 and
        // the _pPath value.
        StorageReference reference = FirebaseStorage.getInstance(GetServerParameter.get("_root"))
                .getReference()
                .child(rPath)
                .child(pPath)
                .child(String.valueOf(serverVersion))
                .child(myEmptyPath);

        // Sets up and starts the download of the file's bytes
        TaskCompletionSource completionSource = new TaskCompletionSource<>();
        StreamDownloadTask downloadTask = new StreamDownloadTask(reference);
        GetBytesStreamProcessor processor = new GetBytesStreamProcessor(completionSource);
        // The check fails if the new task already has a processor, before this one is set.
        Preconditions.checkState(downloadTask.processor == null);
        downloadTask.processor = processor;
        downloadTask.successManager.addListener(null, null, new GetBytesSuccessListener(completionSource));
        downloadTask.failureManager.addListener(null, null, new GetBytesFailureListener(completionSource));
        // schedule is only called when the change to state 2 succeeds.
        if(downloadTask.tryChangeState(2))
        {
            downloadTask.schedule();
        }
        Task task = completionSource.getTask();

        // Given the main-thread executor, decompressing, parsing, saving and the result listener
        // all run on the main thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, (com.google.android.gms.tasks.OnSuccessListener<byte[]>) bytes ->
                {
                    try
                    {
                        List<Person> persons = saveToLocalStorage(context, Gzip.decompress(bytes), serverVersion);
                        // A list that fails to parse has already thrown, and that exception ends
                        // up in the failure listener
                        persons.size();
                        onResultListener.onResult(persons);
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        onFailureListener.onFailure(e);
                        // The label separates failures after the bytes arrived from failures of
                        // the download itself.
                        FirebaseReporter.userGetLoadingError(context, "Server Catch Master Zip", e.toString());
                    }
                });
        task.addOnFailureListener(exception ->
                {
                    exception.printStackTrace();
                    onFailureListener.onFailure(exception);
                    // Download failures take the same route as parse or save failures, with a
                    // different report label.
                    FirebaseReporter.userGetLoadingError(context, "Server Failure Master Zip", exception.toString());
                });
    }

    /*---------------------------------------------------------------------------*/

    public GetPersons setOnFailureListener(OnFailureListener onFailureListener)
    {
        this.onFailureListener = onFailureListener;
        // Returns this so the setters can be chained before execute.
        return this;
    }

    public GetPersons setOnResultListener(OnResultListener onResultListener)
    {
        this.onResultListener = onResultListener;
        return this;
    }
}
