/*
 * Robolectric tests of the start screen. They cover the person download and device cache, mode
 * counters, the first-run tutorial, failed sign-in and download, play checks, the rate and
 * settings bottom sheets, and a hidden seeding button. The start field holds the screen under
 * test, and startFresh replaces it so that a later call acts as a new launch over the same device
 * storage. The click helpers run the looper for 500 ms after each click, then check the latest
 * dialog or the next started intent. startFailing sets a system property only for one launch and
 * waits for an analytics log event. Tests share the GameDatabase, MatchManager and FilterManager
 * singletons.
 */
package com.zalvitec.animedate.view.activity;

import static com.zalvitec.animedate.AppTestSupport.idleFor;
import static com.zalvitec.animedate.AppTestSupport.readDatabase;
import static com.zalvitec.animedate.AppTestSupport.text;
import static com.zalvitec.animedate.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvitec.animedate.AppTestSupport;
import com.zalvitec.animedate.R;
import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.domain.device.SaveStringToDevice;
import com.zalvitec.animedate.manager.FilterManager;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.manager.MatchManager;
import com.zalvitec.animedate.manager.value.Decision;
import com.zalvitec.animedate.manager.value.Gender;
import com.zalvitec.animedate.utils.Gzip;
import com.zalvitec.animedate.utils.JSONReader;
import com.zalvitec.animedate.utils.Temp;
import com.zalvitec.animedate.view.dialog.AnimeListDialog;
import com.zalvitec.animedate.view.dialog.AuthErrorDialog;
import com.zalvitec.animedate.view.dialog.ClearProgressDialog;
import com.zalvitec.animedate.view.dialog.StartRateDialog;
import com.zalvitec.animedate.view.dialog.TutorialDialog;
import com.zalvitec.animedate.view.dialog.problem.FilterIsEmptyDialog;
import com.zalvitec.animedate.view.dialog.problem.NoSelectedPersonDialog;
import com.zalvitec.animedate.view.dialog.problem.SequenceIsEndedDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Gives each test a new empty folder, which the download-failure test passes as the server
     * path.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StartActivity start;

    /**
     * Each call builds a new fully loaded screen, and the device data saved by earlier steps
     * carries over.
     */
    private void startFresh() {
        start = AppTestSupport.startLoaded();
    }

    private void click(int id) {
        start.findViewById(id).performClick();
        // Running the looper for 500 ms lets posted UI work and animations settle before anything
        // is asserted.
        idleFor(500);
    }

    private Dialog clickFor(Class<?> dialogClass, int id) {
        click(id);
        // The newest dialog created is the one the click must have opened, and it has to be of the
        // expected class and showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialogClass.isInstance(dialog) && dialog.isShowing());
        return dialog;
    }

    private void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idleFor(500);
        // Every button clicked through this helper is expected to close its dialog.
        assertFalse(dialog.isShowing());
    }

    private Intent started() {
        // Each call takes the next queued intent, so a second call sees a later launch, and it
        // returns null when nothing was started.
        return shadowOf(start).getNextStartedActivity();
    }

    private void assertStarted(Class<?> cls) {
        assertEquals(cls.getName(), started().getComponent().getClassName());
    }

    private int state(int sheetId) {
        return BottomSheetBehavior.from(start.findViewById(sheetId)).getState();
    }

    @Test
    public void startDownloadsPersonsShowsModeCountersAndTutorialOnFirstRunOnly() {
        startFresh();
        assertEquals(View.INVISIBLE, start.findViewById(R.id.loadingRoot).getVisibility());
        // The first launch caches the downloaded list under version "1" with 240 persons.
        assertEquals("1", GetStringFromDevice.get(start, "personsVersion", ""));
        assertEquals(240, JSONReader.read(GetStringFromDevice.get(start, "persons", "[]")).size());
        assertEquals("Selected anime: 112", text(start, R.id.selectedAnimeTV));
        // The counter differs per mode: +236 at first, +106 for girls and +126 for boys.
        assertEquals("+236", text(start, R.id.personToGoTV));
        click(R.id.girlsBtn);
        assertEquals("+106", text(start, R.id.personToGoTV));
        click(R.id.boysBtn);
        assertEquals("+126", text(start, R.id.personToGoTV));
        ImageView first = (ImageView) ((ViewGroup) start.findViewById(R.id.imageRowRootView)).getChildAt(0);
        // The first image in the row loads asynchronously, so the test waits for its drawable.
        waitFor(() -> first.getDrawable() != null);

        // On first run the tutorial shows, and its select-character button launches
        // SelectPersonActivity.
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial instanceof TutorialDialog && tutorial.isShowing());
        clickIn(tutorial, R.id.selectCharacterBtn);
        assertStarted(SelectPersonActivity.class);

        // On a second launch the tutorial stays closed, but the tutorial button still opens it.
        startFresh();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        clickFor(TutorialDialog.class, R.id.showTutorialDialogBtn);
    }

    @Test
    public void personsAreReadFromDeviceCacheWhenServerVersionIsNotNewer() {
        Context context = RuntimeEnvironment.getApplication();
        // Version "1" is already cached, so the three stored persons are used: two distinct
        // titles, each followed by a newline in the anime list.
        SaveStringToDevice.save(context, "personsVersion", "1");
        SaveStringToDevice.save(context, "persons", "[" + person(1, "A") + "," + person(2, "B") + "," + person(3, "B") + "]");
        startFresh();
        assertEquals("Selected anime: 2", text(start, R.id.selectedAnimeTV));
        assertEquals("A\nB\n", GameDatabase.getInstance().getAnimeListString());
    }

    /**
     * Builds a minimal girl entry with the given id and title, a fixed name and an empty image
     * URL.
     */
    private static String person(int id, String title) {
        return "{\"id\":" + id + ",\"name\":\"P\",\"animeTitle\":\"" + title + "\",\"engAnimeTitle\":\"" + title + "\",\"gender\":\"girl\",\"imageUrl\":\"\"}";
    }

    private void startFailing(String property, String value, String event) {
        // Clearing the log means the wait below can only match events from this launch.
        ShadowLog.clear();
        // GameDatabase is re-initialised with an empty list before each failing launch.
        GameDatabase.getInstance().init(RuntimeEnvironment.getApplication(), new ArrayList<>());
        FirebaseDatabase.getInstance();
        System.setProperty(property, value);
        try {
            start = Robolectric.buildActivity(StartActivity.class).setup().get();
            waitFor(() -> ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith(event)));
            idleFor(1000);
        } finally {
            System.clearProperty(property);
        }
        // After any failure the screen stays in loading, with its buttons gone.
        assertEquals(View.GONE, start.findViewById(R.id.buttonsContainer).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.loadingRoot).getVisibility());
    }

    @Test
    public void failedSignInShowsAuthErrorDialogAndFailedOrUnreadableDownloadIsToldAndNotCached() throws Exception {
        // The current user is cleared before the first failing launch, which must end with the
        // auth error dialog.
        FirebaseAuth.getInstance().currentUser = null;
        startFailing("animedate.authFail", "true", "user_get_auth_error");
        assertTrue(ShadowDialog.getLatestDialog() instanceof AuthErrorDialog && ShadowDialog.getLatestDialog().isShowing());

        // A server folder that does not exist gives the loading error event and the server-error
        // toast.
        startFailing("animedate.server", "target/no-server", "user_get_loading_error");
        assertEquals(start.getString(R.string.splash_server_error), ShadowToast.getTextOfLatestToast());

        // The file exists at the expected relative path but holds gzipped, truncated JSON. The
        // download gives a loading error, and the empty personsVersion shows nothing was cached.
        Path server = tmp.newFolder().toPath(), list = server.resolve("storage/animedate/resources/persons/1/persons");
        Files.createDirectories(list.getParent());
        Files.write(list, Gzip.compress("[{\"id\":"));
        startFailing("animedate.server", server.toString(), "user_get_loading_error");
        assertEquals("", GetStringFromDevice.get(start, "personsVersion", ""));
    }

    @Test
    public void playChecksPersonFilterAndRemainingPersonsThenStartsGameInChosenMode() {
        startFresh();
        // With no person selected, play opens NoSelectedPersonDialog, and its open button launches
        // SelectPersonActivity.
        clickIn(clickFor(NoSelectedPersonDialog.class, R.id.openGameBtn), R.id.openBtn);
        assertStarted(SelectPersonActivity.class);

        // Once a person is selected, an empty filter gives FilterIsEmptyDialog, which leads to
        // FilterActivity.
        GameDatabase.getInstance().selectPerson(start, GameDatabase.getInstance().getPersonById(30));
        FilterManager.getInstance().save(start, new HashSet<>());
        clickIn(clickFor(FilterIsEmptyDialog.class, R.id.openGameBtn), R.id.openBtn);
        assertStarted(FilterActivity.class);

        // With only one anime in the filter, girls mode has nobody left. SequenceIsEndedDialog
        // offers both the filter screen and the character picker.
        FilterManager.getInstance().save(start, Collections.singleton("Velvet Voyage"));
        click(R.id.girlsBtn);
        clickIn(clickFor(SequenceIsEndedDialog.class, R.id.openGameBtn), R.id.openFilterBtn);
        assertStarted(FilterActivity.class);
        clickIn(clickFor(SequenceIsEndedDialog.class, R.id.openGameBtn), R.id.changeCharacterBtn);
        assertStarted(SelectPersonActivity.class);

        // Boys mode still has people, so play starts GameActivity and records BOY in Temp.mode.
        click(R.id.boysBtn);
        click(R.id.openGameBtn);
        assertStarted(GameActivity.class);
        assertEquals(Gender.BOY, Temp.mode);
    }

    @Test
    public void rateSheetOpensRateDialogOnlyForFiveStarsOnce() {
        startFresh();
        RatingBar stars = start.findViewById(R.id.ratingBar);
        View shadow = start.findViewById(R.id.settingsShadowView);
        // The tutorial from this launch stays the latest dialog, which shows that a four-star
        // rating opens no new one.
        Dialog tutorial = ShadowDialog.getLatestDialog();

        // At four stars the sheet expands with its shadow. Back then hides both without finishing
        // the activity.
        stars.setRating(4);
        click(R.id.openRateBtn);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, state(R.id.rateSheet));
        assertEquals(View.VISIBLE, shadow.getVisibility());
        start.onBackPressed();
        idleFor(500);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, state(R.id.rateSheet));
        assertEquals(View.GONE, shadow.getVisibility());
        assertFalse(start.isFinishing());
        assertEquals(tutorial, ShadowDialog.getLatestDialog());

        // At five stars, tapping the shadow opens StartRateDialog. Its later button closes it
        // without starting any intent.
        stars.setRating(5);
        click(R.id.openRateBtn);
        clickIn(clickFor(StartRateDialog.class, R.id.settingsShadowView), R.id.ratingLaterBtn);
        assertNull(started());

        // After choosing later, the sheet is reopened and swiped down. It hides and the rate
        // dialog stays closed.
        Dialog later = ShadowDialog.getLatestDialog();
        click(R.id.openRateBtn);
        swipeDown(start.findViewById(R.id.rateSheet));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, state(R.id.rateSheet));
        assertFalse(later.isShowing());

        // On a new launch, five stars followed by yes sends a view intent to the store page for
        // this package, and back then finishes the activity.
        startFresh();
        ((RatingBar) start.findViewById(R.id.ratingBar)).setRating(5);
        click(R.id.openRateBtn);
        clickIn(clickFor(StartRateDialog.class, R.id.settingsShadowView), R.id.ratingYesBtn);
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + start.getPackageName(), store.getDataString());
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    /**
     * Drags from y 1 to y 201 in two steps over 20 ms, a 200 px downward swipe, then lets the
     * sheet settle.
     */
    private void swipeDown(View sheet) {
        long t = android.os.SystemClock.uptimeMillis();
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 1, 101, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 1, 201, 0));
        idleFor(500);
    }

    @Test
    public void settingsSheetCopiesEmailListsAnimeOpensPolicyAndClearsProgress() {
        // Selecting person 1 and loving person 3 gives the clear-progress step below something to
        // remove.
        startFresh();
        GameDatabase db = GameDatabase.getInstance();
        db.selectPerson(start, db.getPersonById(1));
        MatchManager.getInstance().save(start, Decision.LOVE, db.getPersonById(3));
        click(R.id.openSettingBtn);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, state(R.id.settingsSheet));

        // The support address is copied to the clipboard and a confirming toast shows.
        click(R.id.settingsEmailRoot);
        ClipboardManager clipboard = (ClipboardManager) start.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("E-mail copied", ShadowToast.getTextOfLatestToast());

        // The dialog shows getAnimeListString, which has 112 lines, the same number as the
        // selected-anime count.
        Dialog animeList = clickFor(AnimeListDialog.class, R.id.animeListOpenBtn);
        assertEquals(db.getAnimeListString(), ((TextView) animeList.findViewById(R.id.animeListTV)).getText().toString());
        assertEquals(112, db.getAnimeListString().split("\n").length);
        clickIn(animeList, R.id.animeListCloseBtn);

        // The policy button sends a view intent whose data is the privacy_policy string.
        click(R.id.privacyPolicyOpenBtn);
        Intent policy = started();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(start.getString(R.string.privacy_policy), policy.getDataString());

        // Cancel keeps the saved answer for person 3. Confirm resets MATCH_DATABASE to "[]", shows
        // a toast, sets the counter to +235 and hides the sheet.
        clickIn(clickFor(ClearProgressDialog.class, R.id.clearProgressBtn), R.id.clearCancelBtn);
        assertEquals(Collections.singleton(3), MatchManager.getInstance().getAllAnswers(start));
        clickIn(clickFor(ClearProgressDialog.class, R.id.clearProgressBtn), R.id.clearConfirmBtn);
        assertEquals("[]", GetStringFromDevice.get(start, "MATCH_DATABASE", ""));
        assertEquals(start.getString(R.string.game_progress_clear), ShadowToast.getTextOfLatestToast());
        assertEquals("+235", text(start, R.id.personToGoTV));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, state(R.id.settingsSheet));
    }

    @Test
    public void hiddenCreateMatchesButtonSeedsAnswersOfOppositeGenders() {
        startFresh();
        // The button is GONE, but performClick still runs its listener.
        assertEquals(View.GONE, start.findViewById(R.id.createMatchesBtn).getVisibility());
        click(R.id.createMatchesBtn);
        boolean[] stopped = {false};
        // Any thread whose stack contains createGlobal is interrupted, and the flag keeps the wait
        // satisfied once one has been found.
        waitFor(() -> stopped[0] |= Thread.getAllStackTraces().keySet().stream()
                .filter(t -> Arrays.toString(t.getStackTrace()).contains("createGlobal")).peek(Thread::interrupt).count() > 0);
        // The pairs 38-39 and 1-10 each get three answers per person, while the pair 1-2 gets
        // none.
        waitFor(() -> readDatabase("answers/38-39") != null && readDatabase("answers/1-10") != null);
        Map<?, ?> local = (Map<?, ?>) readDatabase("answers/38-39");
        assertEquals(3L, ((Map<?, ?>) local.get("38")).get("answersAmount"));
        assertEquals(3L, ((Map<?, ?>) local.get("39")).get("answersAmount"));
        assertNull(readDatabase("answers/1-2"));
    }
}
