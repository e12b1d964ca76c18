package com.zalvitec.animedate.view.activity;

import android.view.View;

/**
 * StartActivity's own buttons: 0 selects a character after the sequence ended, any other value
 * opens the tutorial.
 */
public final class StartScreenClickListener implements View.OnClickListener {

    public final int selector;
    public final Object target;

    public StartScreenClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                StartActivity.onSequenceEndedCharacterSelect((StartActivity) this.target, view);
                return;
            default:
                StartActivity.onTutorialClick((StartActivity) this.target, view);
                return;
        }
    }
}
