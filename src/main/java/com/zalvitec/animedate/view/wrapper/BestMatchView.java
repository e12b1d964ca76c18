/*
 * Shows two persons side by side as a match. Their names are set at once, the two images load
 * asynchronously, and an entry animation runs only after both images have arrived. Each image
 * callback stores its bitmap and calls startAnimation, which is synchronized and decrements
 * loaderCounter; the call that brings the counter to zero plays the animation. The counter is
 * never reset, so one instance animates at most once, and a later set call updates names and
 * images without animating again.
 */
package com.zalvitec.animedate.view.wrapper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.ForwardingListener;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.ImageLoader;
import com.zalvitec.animedate.view.activity.ImageLoadCallback;

public class BestMatchView {

    private final ImageView personLeftIV, personRightIV, heartIconIV;
    private final TextView personsNamesTV;
    private final View heartIconIVRootView, bestMathLabelRootView;

    private final Context context;

    /**
     * The number of images still expected before the animation may start; it begins at 2, one for
     * the left image and one for the right.
     */
    private int loaderCounter = 2;

    public BestMatchView(View rootView) {
        context = rootView.getContext();

        personLeftIV = rootView.findViewById(R.id.personLeftIV);
        personRightIV = rootView.findViewById(R.id.personRightIV);
        heartIconIVRootView = rootView.findViewById(R.id.heartIconIVRootView);
        heartIconIV = rootView.findViewById(R.id.heartIconIV);
        personsNamesTV = rootView.findViewById(R.id.personsNamesTV);
        bestMathLabelRootView = rootView.findViewById(R.id.bestMathLabelRootView);

        // INVISIBLE rather than GONE keeps these views laid out, so startAnimation can read their
        // real x position and width.
        bestMathLabelRootView.setVisibility(View.INVISIBLE);
        personLeftIV.setVisibility(View.INVISIBLE);
        personRightIV.setVisibility(View.INVISIBLE);
        heartIconIV.setVisibility(View.INVISIBLE);
    }

    // Called by the right image load callback
    public static void onRightImageLoaded(BestMatchView view, Bitmap bitmap) {
        view.applyRightImage(bitmap);
    }

    // Called by the left image load callback
    public static void onLeftImageLoaded(BestMatchView view, Bitmap bitmap) {
        view.applyLeftImage(bitmap);
    }

    public void set(Person left, Person right) {
        personsNamesTV.setText(
                left.takeFirstName() + " + " + right.takeFirstName()
        );

        // Loading is handed to the UI thread after a 10 ms sleep on a worker thread, so it starts
        // on a later turn of the main loop instead of inside this call. The context must be an
        // Activity, or the cast inside throws ClassCastException.
        new Thread(() -> {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            ((Activity) context).runOnUiThread(() -> loadPersonImages(left, right));
        }).start();
    }

    private void loadPersonImages(Person left, Person right) {
        ImageLoader.load(context, left, new ForwardingListener(this, 4));
        ImageLoader.load(context, right, new ImageLoadCallback(this, 3));
    }

    private void applyLeftImage(Bitmap bitmap) {
        personLeftIV.setImageBitmap(bitmap);
        startAnimation();
    }

    private void applyRightImage(Bitmap bitmap) {
        personRightIV.setImageBitmap(bitmap);
        startAnimation();
    }

    private synchronized void startAnimation() {
        // Pre-decrement: the first arrival takes the counter from 2 to 1 and returns, and the
        // second takes it from 1 to 0 and animates. Any further call makes it negative and
        // returns.
        if (--loaderCounter != 0)
            return;

        // All times are in milliseconds. The portraits slide in from 0 to 700, the heart fades in
        // and scales from 600 to 1000, its container fades out from 800 to 1200, and the label
        // fades in from 1000 to 1400.
        final float
                TRANSLATION_DURATION = 700,
                ALPHA_START_DELAY = 600.0f,
                ALPHA_DURATION = 400.0f,
                SHOW_LABEL_EFFECT_DELAY = 1000.0f,
                HEART_SCALE_PARAM = 3.7f,
                HEART_ALPHA_START_DELAY = 600.0f + 200.0f;

        float translationLeftParam = personLeftIV.getX();
        personLeftIV.setVisibility(View.VISIBLE);
        // Places the left image to the left of x = 0 by its own width plus its laid-out x, then
        // slides it back. For example, x = 40 and width 200 start it at -240 and slide it to 40.
        personLeftIV.setX(-translationLeftParam - personLeftIV.getWidth());
        personLeftIV.setAlpha(1.0f);
        personLeftIV.animate()
                .x(translationLeftParam)
                .setDuration((long) TRANSLATION_DURATION)
                .start();

        float translationRightParam = personRightIV.getX();
        personRightIV.setVisibility(View.VISIBLE);
        // Starts the right image two widths to the right of its laid-out x. For example, x = 300
        // and width 200 start it at 700, and it slides back to 300.
        personRightIV.setX(personRightIV.getWidth() * 2 + translationRightParam);
        personRightIV.setVisibility(View.VISIBLE);
        personRightIV.animate()
                .x(translationRightParam)
                .setDuration((long) TRANSLATION_DURATION)
                .start();

        heartIconIV.setVisibility(View.VISIBLE);
        heartIconIV.setAlpha(0.0f);

        // The heart starts transparent and, after a 600 ms delay, fades in and grows to 3.7 times
        // its scale over the same 400 ms.
        heartIconIV.animate().setStartDelay((long) ALPHA_START_DELAY)
                .alpha(1.0f)
                .setDuration((long) ALPHA_DURATION)
                .scaleX(HEART_SCALE_PARAM)
                .scaleY(HEART_SCALE_PARAM)
                .start();

        // The container's fade-out starts 200 ms before the heart's own fade-in ends, so the heart
        // is already vanishing while it is still growing.
        heartIconIVRootView.animate().setStartDelay((long) HEART_ALPHA_START_DELAY)
                .alpha(0.0f)
                .setDuration((long) ALPHA_DURATION)
                .start();

        // Made visible at alpha 0, so the label holds its place but shows nothing until its
        // delayed fade-in.
        bestMathLabelRootView.setVisibility(View.VISIBLE);
        bestMathLabelRootView.setAlpha(0.0f);
        bestMathLabelRootView.animate().setStartDelay((long) SHOW_LABEL_EFFECT_DELAY)
                .alpha(1.0f)
                .setDuration((long) ALPHA_DURATION)
                .start();
    }

}
