/*
 * Runs the ad manager inside a real game screen with person 1 selected and watches the visibility
 * of the video ad root. Each start resets the private static instance through reflection, so show
 * counting begins from zero. One test checks that an interstitial load is logged and that the
 * app's own video ad appears after four hate rounds. The other test calls show directly 45 times.
 */
package com.zalvitec.animedate.manager.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalvitec.animedate.AppTestSupport;
import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.view.activity.GameActivity;
import com.zalvitec.animedate.view.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private GameActivity game;
    private View adRoot;

    private void startGame() throws Exception {
        // Setting the private static instance field to null forces getInstance to build a new
        // manager with fresh counters.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        StartActivity start = AppTestSupport.startLoaded();
        GameDatabase.getInstance().selectPerson(start, GameDatabase.getInstance().getPersonById(1));
        game = AppTestSupport.open(start, R.id.openGameBtn, GameActivity.class);
        adRoot = game.findViewById(R.id.appVideoAdRootView);
    }

    @Test
    public void consentLetsTheLoadStartAndTheFourthRoundShowsTheOwnVideoAd() throws Exception {
        startGame();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("user_start_load_int_ad")));
        Field field = GameActivity.class.getDeclaredField("appVideoAd");
        field.setAccessible(true);
        AppVideoAdView ad = (AppVideoAdView) field.get(game);
        // The rounds can only bring up the ad once its media has loaded.
        AppTestSupport.waitFor(ad::isReady);
        for (int round = 1; round <= 4; round++) {
            assertEquals(View.GONE, adRoot.getVisibility());
            game.findViewById(R.id.hateBtn).performClick();
            AppTestSupport.idleFor(300);
            // The next click must wait until the non-clickable shadow is hidden, or the button
            // press would be ignored.
            AppTestSupport.waitFor(() -> !game.findViewById(R.id.nonClickableShadow).isShown());
        }
        assertEquals(View.VISIBLE, adRoot.getVisibility());
    }

    @Test
    public void showCountsCallsUntilAnAdIsReadyThenKeepsTheFrequencyAndTheRepeatLimit() throws Exception {
        startGame();
        AppVideoAdView ad = new AppVideoAdView(adRoot);
        List<Integer> shownAt = new ArrayList<>();
        for (int call = 1; call <= 45; call++) {
            // The ad becomes ready only at call 7. The expected result [7, 23] means the earlier
            // calls already reached the count, so it shows at once. The next show comes 16 calls
            // later, and none follows, even though call 39 would keep the same gap.
            if (call == 7) AppTestSupport.waitFor(ad::isReady);
            AdManager.getInstance().show(game, ad);
            if (adRoot.getVisibility() == View.VISIBLE) {
                shownAt.add(call);
                // Closing after each show means a later VISIBLE state can only come from a new
                // show.
                game.findViewById(R.id.closeView).performClick();
            }
        }
        assertEquals(Arrays.asList(7, 23), shownAt);
    }
}
