package com.zalvitec.animedate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.view.activity.StartActivity;
import com.zalvitec.animedate.view.dialog.InGameRateDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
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

    /**
     * The app's start as a user sees it, in a fresh process: the stand-in server as its files hold
     * it, no persons loaded; then sign-in, server parameters and persons, until the buttons show.
     */
    public static StartActivity startLoaded() {
        try {
            Field instance = FirebaseDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        GameDatabase.getInstance().init(RuntimeEnvironment.getApplication(), new ArrayList<>());
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        View buttons = activity.findViewById(R.id.buttonsContainer);
        waitFor(() -> buttons.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The stand-in database's value at the path, read as the app reads it. */
    public static Object readDatabase(String path) {
        Object[] value = {null, null};
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { value[0] = s.getValue(); value[1] = true; }
            public void onCancelled(DatabaseError e) {}
        });
        waitFor(() -> value[1] != null);
        return value[0];
    }

    /** Clicks the button and builds the activity its recorded intent starts. */
    public static <T extends Activity> T open(Activity from, int buttonId, Class<T> cls) {
        from.findViewById(buttonId).performClick();
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The list's row at the position, once laid out. */
    public static View row(RecyclerView rv, int position) {
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Sets InGameRateDialog's decision count back to 0, as in a fresh process. */
    public static void resetRateCounter() {
        try {
            Field counter = InGameRateDialog.class.getDeclaredField("counter");
            counter.setAccessible(true);
            counter.setInt(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private AppTestSupport() {}
}
