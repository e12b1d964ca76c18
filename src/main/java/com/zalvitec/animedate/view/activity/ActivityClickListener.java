package com.zalvitec.animedate.view.activity;

import android.app.Activity;
import android.view.View;

import com.zalvitec.animedate.view.wrapper.BottomSheetView;

/**
 * Selector 0 needs a FilterActivity and 1 a MatchListActivity. Any other value opens the privacy
 * policy through BottomSheetView and works with any Activity.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int selector;

    public ActivityClickListener(Activity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                FilterActivity.selectAllClick((FilterActivity) this.activity, view);
                return;
            case 1:
                MatchListActivity.onBackClick((MatchListActivity) this.activity, view);
                return;
            default:
                BottomSheetView.openPrivacyPolicy(this.activity, view);
                return;
        }
    }
}
