/*
 * Drives a match-result overlay made of a root panel, a dimming shadow view and a next-round
 * button the caller supplies. show() displays the overlay only when the last decision was LOVE and
 * the match reports mutual liking. In every other case it calls the close listener at once and
 * shows nothing. A shown overlay slides in from the left, and its content, shadow and button fade
 * in on staggered delays. The button is enabled once the slide ends. Pressing it calls the close
 * listener, fades the overlay out and then resets every view to the hidden state through
 * close(false). The static methods forward to private instance methods so outside code can use
 * them as callbacks.
 */
package com.zalvitec.animedate.view.wrapper;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.manager.value.Decision;
import com.zalvitec.animedate.model.Match;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.ImageLoader;

public class GameResultView {

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * The 500 ms length is used for the slide-in and fades; the 250 ms length is used for the
     * closing fade.
     */
    private final int ANIMATION_DURATION = 500;
    private final int ANIMATION_SHORT_DURATION = 250;

    private final View rootView;
    private final Button showInfoBtn;

    private final View infoRootView;

    private final View mainRootView;
    private final View nonClickableShadow;
    private final Button nextRoundBtn;
    private final Guideline ratioG;
    private final TextView resultTitleTV;
    private final ImageView personRightIV;
    private final ImageView personLeftIV;
    private final TextView allPercentTV;
    private final TextView allPeopleAmountTV;
    private final TextView masterTV;
    private final TextView slaveTV;
    private final TextView masterPercentTV;
    private final TextView slavePercentTV;

    private OnCloseListener onCloseListener = () -> {};

    public GameResultView(
            @NonNull View rootView,
            @NonNull View nonClickableShadow,
            @NonNull Button nextRoundBtn) {
        this.rootView = rootView;

        this.showInfoBtn = rootView.findViewById(R.id.showInfoBtn);

        this.infoRootView = rootView.findViewById(R.id.infoRootView);

        this.mainRootView = rootView.findViewById(R.id.mainRootView);
        this.nonClickableShadow = nonClickableShadow;
        this.nextRoundBtn = nextRoundBtn;
        this.ratioG = rootView.findViewById(R.id.ratioG);
        this.resultTitleTV = rootView.findViewById(R.id.resultTitleTV);
        this.personRightIV = rootView.findViewById(R.id.personRightIV);
        this.personLeftIV = rootView.findViewById(R.id.personLeftIV);
        this.allPercentTV = rootView.findViewById(R.id.allPercentTV);
        this.allPeopleAmountTV = rootView.findViewById(R.id.allPeopleAmountTV);
        this.masterTV = rootView.findViewById(R.id.masterTV);
        this.slaveTV = rootView.findViewById(R.id.slaveTV);
        this.masterPercentTV = rootView.findViewById(R.id.masterPercentTV);
        this.slavePercentTV = rootView.findViewById(R.id.slavePercentTV);

        this.showInfoBtn.setOnClickListener(v ->
                infoClicked(v)
        );
        this.nextRoundBtn.setOnClickListener(v ->
                closeClicked(v)
        );
        // The overlay starts hidden; the false branch of close never calls the close listener.
        close(false);
    }

    /**
     * No-op matching OnCloseListener, usable as a method reference.
     */
    public static void onDefaultClose() {
    }

    public static void onResultButtonClick(GameResultView view, View v) {
        view.closeClicked(v);
    }

    public static void onActionClick(GameResultView view, View v) {
        view.infoClicked(v);
    }

    /**
     * runScheduled and onDelayElapsed give outside code access to the private closeQuietly and
     * enableNextRound.
     */
    public static void runScheduled(GameResultView view) {
        view.closeQuietly();
    }

    public static void onDelayElapsed(GameResultView view) {
        view.enableNextRound();
    }

    private void closeQuietly() {
        this.close(false);
    }

    private void close(boolean visible) {
        // The button is disabled and removed in both branches first, so a second tap cannot start
        // another close during the fade.
        this.nextRoundBtn.setEnabled(false);
        this.nextRoundBtn.setVisibility(View.GONE);
        this.nextRoundBtn.setAlpha(0f);
        if (visible) {
            // The close listener runs before the fade-out animations start.
            this.onCloseListener.onClose();
            this.nonClickableShadow.animate()
                    .alpha(0f)
                    .setDuration(ANIMATION_SHORT_DURATION)
                    .start();
            // The root fade lasts 20 ms longer than the shadow's; its end action re-enters close
            // with false, which resets all views to hidden.
            this.rootView.animate()
                    .alpha(0f)
                    .setDuration(ANIMATION_SHORT_DURATION + 20)
                    .withEndAction(() ->
                        closeQuietly()
                    )
                    .start();
        } else {
            // The info panel becomes INVISIBLE and keeps its layout space, while the button and
            // shadow become GONE.
            this.nonClickableShadow.setVisibility(View.GONE);
            this.nonClickableShadow.setAlpha(0f);
            this.showInfoBtn.setVisibility(View.GONE);
            this.infoRootView.setVisibility(View.INVISIBLE);
            this.mainRootView.setAlpha(0f);
            this.rootView.setAlpha(0f);
        }
    }

    /**
     * Nothing here reverses this; only close(false) hides the info panel and the info button
     * again.
     */
    private void infoClicked(View v) {
        this.showInfoBtn.setVisibility(View.INVISIBLE);
        this.infoRootView.setVisibility(View.VISIBLE);
    }

    private void closeClicked(View v) {
        this.close(true);
    }

    /**
     * The shadow becomes visible but stays fully transparent until show() animates its alpha.
     */
    public void block() {
        this.nonClickableShadow.setVisibility(View.VISIBLE);
        this.nonClickableShadow.setAlpha(0f);
    }

    public void onClose(@NonNull OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void show(Match match, Decision lastDecision) {
        // unblock runs first, so the shadow is hidden even when there is no match to show.
        unblock();
        // Both a LOVE decision and mutual liking are needed; a HATE never shows the overlay.
        boolean doMatch = lastDecision == Decision.LOVE && match.isLikeEachOther();
        if (!doMatch) {
            this.onCloseListener.onClose();
            return;
        }

        Context context = this.rootView.getContext();
        Person master = GameDatabase.getInstance().getSelectedPerson();
        Person slave = GameDatabase.getInstance().getAnotherPerson(match);

        // Each ratio r becomes (r + 1) / 2, e.g. r = 0.5 gives 0.75 and r = 0 gives 0.5;
        // allPercent is the mean of the two.
        float slavePercent = (match.getAnswersRatio(slave.idStr()) + 1) / (2f);
        float masterPercent = (match.getAnswersRatio(master.idStr()) + 1) / (2f);
        float allPercent = (slavePercent + masterPercent) / 2;
        // If either ratio is NaN, the guideline falls back to 0.05, and the int cast below turns
        // the NaN percentage into "0%".
        float guidelinePercent = Float.isNaN(allPercent) ? 0.05f : allPercent;

        ImageLoader.load(context, master, this.personLeftIV);
        ImageLoader.load(context, slave, this.personRightIV);

        this.resultTitleTV.setText(
                master.takeFirstName() + " " +
                        context.getString(R.string.and) + " " +
                        slave.takeFirstName() + " " +
                        context.getString(R.string.like_each_other) + "."
        );
        this.ratioG.setGuidelinePercent(guidelinePercent);
        // Percentages are truncated, not rounded: 0.756 becomes 75.
        this.masterPercentTV.setText((int) (slavePercent * 100) + "%");
        this.slavePercentTV.setText((int) (masterPercent * 100) + "%");
        this.allPercentTV.setText((int) (allPercent * 100) + "%");
        this.allPeopleAmountTV.setText(match.getSumAnswerAmount() + "");
        this.masterTV.setText(
                master.takeFirstName() + " " +
                        context.getString(R.string.likes) + " " +
                        slave.takeFirstName()
        );
        this.slaveTV.setText(
                slave.takeFirstName() + " " +
                        context.getString(R.string.likes) + " " +
                        master.takeFirstName()
        );

        // The button is enabled here and disabled again below, so it stays disabled until the
        // slide's end action enables it.
        this.nextRoundBtn.setEnabled(true);

        // The root starts one width left of zero; if it has not been laid out yet, getWidth() is 0
        // and no slide is visible.
        this.rootView.setX(-this.rootView.getWidth());
        this.rootView.setAlpha(1f);
        this.showInfoBtn.setVisibility(View.VISIBLE);
        this.nonClickableShadow.setVisibility(View.VISIBLE);
        this.nextRoundBtn.setVisibility(View.VISIBLE);
        this.nextRoundBtn.setEnabled(false);
        // Timeline: the root slides and the shadow darkens to 0.75 during 0–500 ms, the main
        // content fades in during 500–1000 ms, and the button fades in during 1000–1500 ms.
        this.rootView.animate()
                .x(0f)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(this::enableNextRound)
                .start();
        this.mainRootView.animate()
                .alpha(1f)
                .setStartDelay(ANIMATION_DURATION)
                .setDuration(ANIMATION_DURATION)
                .start();
        this.nonClickableShadow.animate()
                .alpha(.75f)
                .setDuration(ANIMATION_DURATION)
                .start();
        this.nextRoundBtn.animate()
                .alpha(1f)
                .setStartDelay(ANIMATION_DURATION * 2)
                .setDuration(ANIMATION_DURATION)
                .start();
    }

    private void enableNextRound() {
        this.nextRoundBtn.setEnabled(true);
    }

    /**
     * Unlike close(false), which uses GONE, this keeps the shadow INVISIBLE so it still takes
     * layout space.
     */
    public void unblock() {
        this.nonClickableShadow.setVisibility(View.INVISIBLE);
        this.nonClickableShadow.setAlpha(0f);
    }
}
