/*
 * Tests the app's own video ad. On the game screen it goes through ready, showing with a
 * countdown, switching titles, switching from video to image on completion, and an install click
 * that opens the store, records the click and hides the ad. A second test checks media caching in
 * the cache directory. It also checks what happens when the server set by the animedate.server
 * system property has no media or an empty config.
 */
package com.zalvitec.animedate.manager.ad;

import static com.zalvitec.animedate.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvitec.animedate.AppTestSupport;
import com.zalvitec.animedate.R;
import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.view.activity.GameActivity;
import com.zalvitec.animedate.view.activity.StartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AppVideoAdViewTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void showsVideoWithCountdownAndTitlesThenImageAndInstallOpensTheStoreOnce() {
        StartActivity start = AppTestSupport.startLoaded();
        GameDatabase.getInstance().selectPerson(start, GameDatabase.getInstance().getPersonById(1));
        GameActivity game = AppTestSupport.open(start, R.id.openGameBtn, GameActivity.class);
        View root = game.findViewById(R.id.appVideoAdRootView), close = game.findViewById(R.id.closeView);
        TextView title = game.findViewById(R.id.adTitleTextView), timer = game.findViewById(R.id.adTimerTextView);
        AppVideoAdView ad = new AppVideoAdView(root);
        // A new view stays hidden until show is called.
        assertEquals(View.GONE, root.getVisibility());
        waitFor(ad::isReady);
        // A ready ad that has never been clicked is enabled and still counts as not shown enough.
        assertTrue(ad.isEnable() && ad.notShownEnough());

        ad.show();
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals("Puzzle Garden", title.getText().toString());
        // The countdown starts at 5, and close stays disabled until it runs out.
        assertEquals("5", timer.getText().toString());
        assertFalse(close.isEnabled());
        waitFor(close::isEnabled);
        // When close becomes enabled, the timer text is hidden and the close icon takes its place.
        assertEquals(View.GONE, timer.getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.closeViewImageView).getVisibility());
        waitFor(() -> title.getText().toString().equals("Grow flowers by solving puzzles"));

        VideoView video = game.findViewById(R.id.adVideoView);
        // The completion listener of the VideoView is called directly, so no real playback is
        // needed.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(View.GONE, video.getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.adImageView).getVisibility());
        assertEquals("Install now, free to play", title.getText().toString());

        game.findViewById(R.id.clickableView).performClick();
        assertEquals("market://details?id=com.example.puzzlegarden", shadowOf(game).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, root.getVisibility());
        // The click is saved as the device flag 1. A new view then reports notShownEnough as
        // false, which stops the ad from showing again.
        assertEquals("1", GetStringFromDevice.get(game, "isUserClickOnAppAdAlready", "0"));
        assertFalse(new AppVideoAdView(root).notShownEnough());
    }

    @Test
    public void reusesCachedMediaRefetchesEmptyFilesAndStaysUnreadyWhenDownloadsOrConfigFail() throws Exception {
        AppTestSupport.startLoaded();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setContentView(R.layout.activity_game);
        View root = host.findViewById(R.id.appVideoAdRootView);
        // The loader looks for ad_1.png and ad_1.mp4 in the cache directory. They are set up here
        // as a non-empty image and an empty video.
        File image = new File(host.getCacheDir(), "ad_1.png"), video = new File(host.getCacheDir(), "ad_1.mp4");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        assertTrue(video.createNewFile());
        AppVideoAdView ad = new AppVideoAdView(root);
        waitFor(ad::isReady);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(image.toPath()));
        // The non-empty image is reused byte for byte. The empty video counts as missing and is
        // downloaded again.
        assertTrue(video.length() > 0);

        assertTrue(image.delete() && video.delete());
        // Defaults to stubs/server when the property is unset. The value is restored in finally so
        // later tests use the original server.
        String saved = System.getProperty("animedate.server", "stubs/server");
        Path server = tmp.newFolder().toPath();
        // Only the config is copied into the new folder, so fetching the media fails, and the test
        // waits for two load errors.
        Files.copy(Paths.get(saved, "remote_config.json"), server.resolve("remote_config.json"));
        System.setProperty("animedate.server", server.toString());
        AppVideoAdView failed;
        try {
            failed = new AppVideoAdView(root);
            waitFor(() -> ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                    .filter(l -> l.msg.startsWith("ad_video_load_error")).count() == 2);
            // An empty config object has no ad fields. That path logs load_ad_media_file_error,
            // and the ad counts as shown enough.
            Files.write(server.resolve("remote_config.json"), "{}".getBytes());
            AppVideoAdView unset = new AppVideoAdView(root);
            waitFor(() -> ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("load_ad_media_file_error")));
            assertFalse(unset.notShownEnough());
        } finally {
            System.setProperty("animedate.server", saved);
        }
        assertFalse(failed.isReady());
        // The failed view never becomes ready, and no partial media files are left in the cache.
        assertFalse(image.exists() || video.exists());
    }
}
