/*
 * Checks that the start screen banner for ad slot 0 fills in its name, description, bottom text
 * and icon bitmap, and that clicking it opens the store link. handleBannerClick must open any link
 * it is given, and building the banner for slot 1 must leave it GONE.
 */
package com.zalvitec.animedate.manager.ad;

import static com.zalvitec.animedate.AppTestSupport.text;
import static com.zalvitec.animedate.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.zalvitec.animedate.AppTestSupport;
import com.zalvitec.animedate.R;
import com.zalvitec.animedate.view.activity.StartActivity;
import com.zalvitec.animedate.view.ad.AppAdBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppAdBannerViewTest {

    @Test
    public void startScreenBannerShowsTheAdNodeWithItsIconAndOpensTheStoreAndASlotWithoutOneStaysHidden() {
        StartActivity start = AppTestSupport.startLoaded();
        View banner = start.findViewById(R.id.appAd0RootView);
        // The banner becomes visible only after the ad data loads, so the test polls for it.
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("Puzzle Garden", text(banner, R.id.nameTV));
        assertEquals("Grow flowers by solving puzzles", text(banner, R.id.descriptionTV));
        assertEquals("Free to play", text(banner, R.id.bottomTV));
        assertNotNull(((BitmapDrawable) ((ImageView) banner.findViewById(R.id.iconIV)).getDrawable()).getBitmap());

        banner.performClick();
        assertEquals("market://details?id=com.example.puzzlegarden", shadowOf(start).getNextStartedActivity().getDataString());
        // A plain web link passed directly is started as given.
        AppAdBannerView.handleBannerClick(start, "https://example.com/game", banner);
        assertEquals("https://example.com/game", shadowOf(start).getNextStartedActivity().getDataString());

        // For slot index 1, show is expected to keep the view GONE.
        new AppAdBannerView(banner, 1).show();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
