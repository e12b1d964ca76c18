/*
 * Controls two bottom sheets, one holding a rating bar and one holding settings, each toggled by
 * its own button, plus a dimming shadow view behind them. Opening either sheet hides the other and
 * fades the shadow in. Hiding fades the shadow out, and when the rating sheet settles hidden or
 * collapsed, StartRateDialog opens with the current rating. The settings entries open dialogs, the
 * privacy policy page, or copy the email address. The toggle buttons stay invisible until
 * setFabVisible is called.
 */
package com.zalvitec.animedate.view.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.manager.ad.MultiClickListener;
import com.zalvitec.animedate.manager.ad.NavigationClickListener;
import com.zalvitec.animedate.view.activity.ActivityClickListener;
import com.zalvitec.animedate.view.activity.DialogClickListener;
import com.zalvitec.animedate.view.activity.MultiTargetClickListener;
import com.zalvitec.animedate.view.dialog.AnimeListDialog;
import com.zalvitec.animedate.view.dialog.ClearProgressDialog;
import com.zalvitec.animedate.view.dialog.StartRateDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetView {

    private final View
            rateSheetRootView, settingsSheetRootView,
            openRateBtn, openSettingBtn,
            settingsShadowView;

    /**
     * Its rating is read each time the rating sheet settles hidden or collapsed, and that value
     * seeds the rate dialog.
     */
    private RatingBar ratingBar;

    private BottomSheetBehavior
            settingsSheet, rateSheet;

    private GestureDetector gestureDetector;

    private AnimeListDialog animeListDialog;
    private ClearProgressDialog clearProgressDialog;
    private StartRateDialog startRateDialog;

    /**
     * Passed to the clear-progress dialog each time it opens. It stays null until
     * setOnClearClickListener is called, so it must be set before that entry can be used.
     */
    private View.OnClickListener onClearClickListener;

    /**
     * Duration in milliseconds of each shadow fade, in or out.
     */
    private final int SHADOW_ANIMATION_DURATION = 250;

    public BottomSheetView(Activity activity) {
        openRateBtn = activity.findViewById(R.id.openRateBtn);
        openSettingBtn = activity.findViewById(R.id.openSettingBtn);

        rateSheetRootView = activity.findViewById(R.id.rateSheet);
        settingsSheetRootView = activity.findViewById(R.id.settingsSheet);

        rateSheet = BottomSheetBehavior.from(rateSheetRootView);
        settingsSheet = BottomSheetBehavior.from(settingsSheetRootView);
        // Both sheets start hidden; the layout cannot set a behavior's initial state.
        rateSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        settingsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        settingsShadowView = activity.findViewById(R.id.settingsShadowView);
        settingsShadowView.setOnClickListener(new MultiTargetClickListener(this, 6));

        ratingBar = activity.findViewById(R.id.ratingBar);

        // Each call pairs a button with the sheet it toggles and the sheet it closes. The state
        // callbacks are added only after both sheets are already hidden, so the initial hide does
        // not open the rate dialog.
        initBottomSheet(openRateBtn, rateSheet, settingsSheet);
        initBottomSheet(openSettingBtn, settingsSheet, rateSheet);

        startRateDialog = new StartRateDialog(activity);

        animeListDialog = new AnimeListDialog(activity);
        clearProgressDialog = new ClearProgressDialog(activity);

        // set settings item click listeners
        activity.findViewById(R.id.settingsEmailRoot)
                .setOnClickListener(new DialogClickListener(activity, 4));

        activity.findViewById(R.id.animeListOpenBtn)
                .setOnClickListener(new NavigationClickListener(this, 4));

        activity.findViewById(R.id.privacyPolicyOpenBtn)
                .setOnClickListener(new ActivityClickListener(activity, 2));

        activity.findViewById(R.id.clearProgressBtn)
                .setOnClickListener(new MultiClickListener(this, 2));

        // set gesture detector
        gestureDetector = new GestureDetector(activity, new OnSwipeListener() {
            @Override
            public boolean onSwipe(Direction direction) {
                // Only a downward swipe hides the sheets. Returning true reports every swipe as
                // handled, whatever its direction.
                if (direction == Direction.down)
                    hide();

                return true;
            }
        });
    }

    /**
     * The button starts INVISIBLE, and setFabVisible later reveals it.
     */
    private void initBottomSheet(View btn, BottomSheetBehavior s1, BottomSheetBehavior s2) {
        // Initial state
        btn.setVisibility(View.INVISIBLE);
        // The action depends on the sheet's current state. From hidden or collapsed, the other
        // sheet is hidden and this one is expanded with the shadow shown. From expanded, this one
        // is hidden and the shadow is cleared. Any other state, such as dragging or settling,
        // makes the press do nothing.
        btn.setOnClickListener(view -> {
            switch (s1.getState()) {
                case BottomSheetBehavior.STATE_HIDDEN:
                case BottomSheetBehavior.STATE_COLLAPSED:
                    s2.setState(BottomSheetBehavior.STATE_HIDDEN);
                    s1.setState(BottomSheetBehavior.STATE_EXPANDED);
                    shadowVisible(true);
                    break;

                case BottomSheetBehavior.STATE_EXPANDED:
                    s1.setState(BottomSheetBehavior.STATE_HIDDEN);
                    shadowVisible(false);
                    break;
            }
        });

        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // This callback is added to both sheets, but only the rating sheet's instance acts
                // on it. So hiding an open rating sheet by its button, by hide(), by a swipe or by
                // opening settings always ends in the rate dialog.
                if (s1.equals(rateSheet)) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED
                            || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        startRateDialog.openWith(ratingBar.getRating());
                    }
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
        };

        s1.addBottomSheetCallback(bottomSheetCallback);
    }

    public void hide() {
        // Hides both sheets together, and the shadow fades out along with them.
        shadowVisible(false);
        settingsSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        rateSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public boolean isHidden() {
        // A collapsed sheet counts as shown here; the result is true only when both sheets are at
        // STATE_HIDDEN.
        return rateSheet.getState() == BottomSheetBehavior.STATE_HIDDEN
                && settingsSheet.getState() == BottomSheetBehavior.STATE_HIDDEN;
    }

    // -------------------------------------------------- Click callbacks
    public static void openPrivacyPolicy(Activity context, View view) {
        openPrivacyPolicyPage(context, view);
    }

    public static void onShadowClick(BottomSheetView sheet, View view) {
        sheet.hideOnClick(view);
    }

    public static void openAnimeList(BottomSheetView sheet, View view) {
        sheet.showAnimeListDialog(view);
    }

    public static void openClearProgress(BottomSheetView sheet, View view) {
        sheet.showClearProgressDialog(view);
    }

    public static void copyEmail(Activity context, View view) {
        copyEmailToClipboard(context, view);
    }

    // -------------------------------------------------- Touch event
    public void onTouchEvent(MotionEvent event) {
        // The detector sees only the events that the owner passes in here.
        gestureDetector.onTouchEvent(event);
    }

    public void setFabVisible() {
        openRateBtn.setVisibility(View.VISIBLE);
        openSettingBtn.setVisibility(View.VISIBLE);
    }

    // -------------------------------------------------- Setters

    public void setOnClearClickListener(View.OnClickListener onClearClickListener) {
        this.onClearClickListener = onClearClickListener;
    }

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        // The same listener is shared by both sheet roots.
        settingsSheetRootView.setOnTouchListener(onTouchListener);
        rateSheetRootView.setOnTouchListener(onTouchListener);
    }


    // -------------------------------------------------- Private block
    private void hideOnClick(View view) {
        hide();
    }

    private static void copyEmailToClipboard(Activity context, View view) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text that emailView shows at the moment of the click, then confirms with a
        // short toast.
        android.content.ClipData clip = android.content.ClipData.newPlainText(
                "",
                ((TextView) context.findViewById(R.id.emailView)).getText().toString()
        );
        clipboard.setPrimaryClip(clip);

        Toast.makeText(
                context,
                context.getResources().getString(R.string.splash_email_copy),
                Toast.LENGTH_SHORT
        ).show();
    }

    private void showAnimeListDialog(View view) {
        // Passes the database's full anime list string each time the dialog opens.
        animeListDialog.openWith(GameDatabase.getInstance().getAnimeListString());
    }

    private static void openPrivacyPolicyPage(Activity context, View view) {
        // Opens the policy URI from a string resource in whatever app handles ACTION_VIEW.
        // startActivity throws ActivityNotFoundException if no app does.
        context.startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.privacy_policy))
        ));
    }

    private void showClearProgressDialog(View view) {
        clearProgressDialog.openWith(onClearClickListener);
    }

    private void shadowVisible(boolean visible) {
        // An alpha of 0.75 dims the content behind an open sheet, and 0 clears it fully.
        float alpha = visible ? 0.75f : 0.0f ;

        settingsShadowView.clearAnimation();
        settingsShadowView.animate()
                .alpha(alpha)
                .setDuration(SHADOW_ANIMATION_DURATION)
                .withStartAction(() -> {
                    // The start action makes the shadow visible and sets its enabled state to
                    // match the target. This way a fade-out can be seen, and a shadow that is
                    // fading out, being disabled, does not deliver clicks.
                    settingsShadowView.setEnabled(visible);
                    settingsShadowView.setVisibility(View.VISIBLE);
                })
                .withEndAction(() -> {
                    // The shadow is set GONE only after a fade-out ends, which removes it from
                    // layout and touch handling; after a fade-in it stays VISIBLE.
                    settingsShadowView.setVisibility(visible ? View.VISIBLE : View.GONE);
                })
                .start();
    }

}
