/*
 * Runs a loading indicator. Each start() fades the root in over 500 ms and spins the image
 * endlessly at one turn per 1000 ms. The text view stays hidden until the rotation has repeated a
 * set number of times. end() hides the root and clears both animations, and a later start() resets
 * the counter so the text is delayed again.
 */
package com.zalvitec.animedate.view.wrapper;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;

import com.zalvitec.animedate.R;

public class LoadingView {
    private final int ALPHA_DURATION = 500;
    private final int ROTATION_SPEED = 1000;
    /**
     * Not final: each rotation repeat decrements it, and start() sets it back to 20.
     */
    private int REPEAT_COUNT_BEFORE_TEXT = 20;

    private final View rootView;
    private final View iv;
    private final View tv;

    public LoadingView(@NonNull View rootView) {
        this.rootView = rootView;
        this.iv = rootView.findViewById(R.id.loadingIV);
        this.tv = rootView.findViewById(R.id.loadingTV);
    }

    public void start() {
        REPEAT_COUNT_BEFORE_TEXT = 20;
        Animation animAlpha = new AlphaAnimation(0, 1);
        animAlpha.setDuration(ALPHA_DURATION);
        animAlpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LoadingView.this.rootView.setVisibility(View.VISIBLE);
                // The text is hidden when the fade begins, so a restart hides text left visible by
                // the previous run.
                LoadingView.this.tv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(animAlpha);

        Animation animRotation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animRotation.setDuration(ROTATION_SPEED);
        // fillAfter keeps the last rotation frame applied once the animation stops.
        animRotation.setFillAfter(true);
        animRotation.setRepeatMode(Animation.RESTART);
        animRotation.setRepeatCount(Animation.INFINITE);
        animRotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // The check uses post-decrement: starting at 20, repeats 1 to 20 return early and
                // the 21st repeat, about 21 seconds in, shows the text. After that the counter
                // goes negative and each later repeat sets VISIBLE again.
                if (REPEAT_COUNT_BEFORE_TEXT-- > 0) {
                    return;
                }
                LoadingView.this.tv.setVisibility(View.VISIBLE);
            }
        });
        iv.startAnimation(animRotation);
    }

    public void end() {
        // INVISIBLE keeps the root's layout space; clearing the animations stops the infinite
        // rotation.
        rootView.setVisibility(View.INVISIBLE);
        rootView.clearAnimation();
        iv.clearAnimation();
    }
}
