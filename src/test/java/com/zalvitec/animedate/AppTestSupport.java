package com.zalvitec.animedate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zalvitec.animedate.view.activity.StartActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared by the tests: runs the main looper while the app's background threads work. */
public final class AppTestSupport {

    /** Runs the main looper and waits, for at most 30 s, until the condition holds. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Moves the main looper's clock on, running the animations and delayed posts due by then. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The app's start as a user sees it: sign-in, server parameters and persons, until the buttons show. */
    public static StartActivity startLoaded() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        View buttons = activity.findViewById(R.id.buttonsContainer);
        waitFor(() -> buttons.getVisibility() == View.VISIBLE);
        return activity;
    }

    private AppTestSupport() {}
}
