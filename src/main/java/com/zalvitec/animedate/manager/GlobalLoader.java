/*
 * Loads the person list from the network on a background thread, waits for the outcome on a
 * one-count latch, then initializes GameDatabase and reports success on the UI thread. Success
 * reaches storePersons through CallbackAdapter.personsResultListener. Failure reaches onFailure
 * through a ForwardingListener. Both count the latch down, so the waiting thread resumes. The
 * latch, the list and the error flag are static and shared by every load.
 */
package com.zalvitec.animedate.manager;

import android.app.Activity;

import com.zalvitec.animedate.domain.network.GetPersons;
import com.zalvitec.animedate.model.Person;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class GlobalLoader {
    private static CountDownLatch latch;
    private static List<Person> personList = null;
    private static boolean isError = false;

    public static void fetchPersons(OnFailureLoadListener listener, Activity activity) {
        requestPersons(listener, activity);
    }

    public static void notifyPersonsFailure(OnFailureLoadListener listener, Exception e) {
        forwardPersonsFailure(listener, e);
    }

    public static void onPersonsLoaded(List list) {
        storePersons(list);
    }

    /**
     * Called on success; the countDown releases the await in load.
     */
    private static void storePersons(List list) {
        personList = list;
        latch.countDown();
    }

    private static void forwardPersonsFailure(OnFailureLoadListener listener, Exception e) {
        onFailure(e, "persons", listener);
    }

    private static void requestPersons(OnFailureLoadListener listener, Activity activity) {
        new GetPersons()
                .setOnResultListener(CallbackAdapter.personsResultListener)
                .setOnFailureListener(new ForwardingListener(listener, 0))
                .execute(activity);
    }

    public static void load(Activity activity, OnSuccessLoadListener listener, OnFailureLoadListener failureListener) {
        new Thread(() -> {
            // The latch is created before the request thread starts, so the callbacks that count
            // it down find it set.
            latch = new CountDownLatch(1);

            // The request runs on a further thread while this one blocks on await below.
            new Thread(new ArgDispatchRunnable(failureListener, activity, 0)).start();

            try {
                latch.await();

                if (isError) {
                    // The failure was reported with its own tag. The flag is reset, so the next
                    // load starts clean.
                    isError = false;
                    return;
                }

                // personList holds whatever storePersons received.
                GameDatabase.getInstance().init(activity, personList);

                // Success is delivered on the UI thread. Failures are delivered on whichever
                // thread reports them.
                activity.runOnUiThread(new UiThreadRunnable(listener, 0));
            } catch (Exception e) {
                // Exceptions thrown while waiting or inside GameDatabase.init are reported with
                // the tag global.
                e.printStackTrace();
                failureListener.onFailure(e, "global");
            }
        }).start();
    }

    /**
     * The flag is set before countDown, so the waiting thread sees it after await returns. The
     * listener hears this failure once, here with the given tag.
     */
    private static void onFailure(Exception e, String tag, OnFailureLoadListener listener) {
        e.printStackTrace();

        isError = true;
        latch.countDown();

        listener.onFailure(e, tag);
    }

    public interface OnFailureLoadListener {
        void onFailure(Exception e, String tag);
    }

    public interface OnSuccessLoadListener {
        void onSuccess();
    }
}
