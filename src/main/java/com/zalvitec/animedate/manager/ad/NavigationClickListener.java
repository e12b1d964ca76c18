/*
 * Sends a click to a handler chosen by kind, casting target to that handler's type: 0 closes
 * AppVideoAdView, 1 FilterActivity.clearAllClick, 2 StartActivity.onSelectPersonClick, 3
 * AnimeFilterView.onSelectionChanged, 4 BottomSheetView.openAnimeList, and any other value
 * GameResultView.onActionClick. A target whose type does not match its kind throws
 * ClassCastException on click.
 */
package com.zalvitec.animedate.manager.ad;

import android.view.View;

import com.zalvitec.animedate.view.activity.FilterActivity;
import com.zalvitec.animedate.view.activity.StartActivity;
import com.zalvitec.animedate.view.wrapper.AnimeFilterView;
import com.zalvitec.animedate.view.wrapper.BottomSheetView;
import com.zalvitec.animedate.view.wrapper.GameResultView;

public final class NavigationClickListener implements View.OnClickListener  {
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            AppVideoAdView.onCloseClicked((AppVideoAdView) target, v);
        } else if (kind == 1) {
            FilterActivity.clearAllClick((FilterActivity) target, v);
        } else if (kind == 2) {
            StartActivity.onSelectPersonClick((StartActivity) target, v);
        } else if (kind == 3) {
            AnimeFilterView.onSelectionChanged((AnimeFilterView) target, v);
        } else if (kind == 4) {
            BottomSheetView.openAnimeList((BottomSheetView) target, v);
        } else {
            GameResultView.onActionClick((GameResultView) target, v);
        }
    }
}
