/*
 * Wraps a CardStackView showing the given person list and turns each card swipe into a decision.
 * Left swipes count as HATE and every other direction as LOVE. Each swipe is reported to
 * FirebaseReporter and passed to the decision listener with the swiped person. The swipe can also
 * fire the pre-last or last callback, chosen by comparing topPosition with the adapter's item
 * count. The hate, love and rewind methods store a SwipeAnimationSetting in the layout manager
 * before they swipe or scroll, so button-driven moves reach the same listener callbacks as hand
 * swipes. Cards below the top one are dimmed and faded back in through the alpha of their views.
 */
package com.zalvitec.animedate.view.wrapper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitec.animedate.manager.value.Decision;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.FirebaseReporter;
import com.zalvitec.animedate.view.adapter.CardStackAdapter;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.internal.CardStackSetting;

import java.util.List;

public class CarderView {
    /**
     * Every listener starts as a no-op lambda, so the stack callbacks can invoke it before any
     * setter has run; the setters only replace it.
     */
    private DecisionListener decisionListener = (decision, person) -> {};
    private RewindListener rewindListener = person -> {};
    private CardSwipedListener cardSwipedListener = () -> {};
    private LastCardSwipedListener lastCardSwipedListener = () -> {};
    private PreLastCardSwipedListener preLastCardSwipedListener = () -> {};
    private final CardStackView cardStackView;
    private final Context context;
    private final CardStackLayoutManager stackLayoutManager;

    public CarderView(@NonNull View view, @NonNull List<Person> personList) {
        // The view must be a CardStackView; any other View makes this cast throw
        // ClassCastException.
        this.cardStackView = (CardStackView) view;
        this.context = view.getContext();
        CardStackAdapter cardStackAdapter = new CardStackAdapter(personList);
        CardStackListener listener = new CardStackListener() {
            @Override
            public void onCardSwiped(Direction direction) {
                // Only Direction.Left maps to HATE; Right, Top and Bottom all map to LOVE.
                Decision decision =
                        direction == Direction.Left ? Decision.HATE : Decision.LOVE;
                // The person is taken at index topPosition - 1 of the same personList the adapter
                // was built from.
                Person person = personList.get(stackLayoutManager.state.topPosition - 1);
                // Reporting runs before the decision listener, so the event is sent even if the
                // listener then throws.
                FirebaseReporter.userMakeDecision(context, decision.toString());
                decisionListener.onMade(decision, person);

                // The card at index topPosition goes back to full opacity after the swipe.
                setAlpha(1.0f, stackLayoutManager.state.topPosition);
                cardSwipedListener.onDrag();

                // > All ~ pre-last
                if (stackLayoutManager.state.topPosition == cardStackAdapter.getItemCount() - 1) {
                    preLastCardSwipedListener.onPreLastCard();
                }
                // > Last
                if (stackLayoutManager.state.topPosition == cardStackAdapter.getItemCount()) {
                    lastCardSwipedListener.onLastCard();
                    preLastCardSwipedListener.onPreLastCard();
                }
            }

            @Override
            public void onCardCanceled() {
            }

            @Override
            public void onCardAppeared(View view, int position) {
            }

            @Override
            public void onCardDisappeared(View view, int position) {
            }

            // Fades in the next card while the top one is dragged
            @Override
            public void onCardDragging(Direction direction, float ratio) {
                // The 1.5 factor makes the next card reach full alpha at two thirds of the drag,
                // e.g. ratio 0.4 gives 0.6 and ratio 0.667 gives 1.0.
                setAlpha(ratio * 1.5f, stackLayoutManager.state.topPosition + 1);
            }

            @Override
            public void onCardRewound() {
                FirebaseReporter.userMakeRewind(context);
                // Unlike onCardSwiped, the index here is topPosition itself, with no -1.
                Person person = personList.get(stackLayoutManager.state.topPosition);
                rewindListener.onRewind(person);

                // The card at topPosition + 1 drops back to 0.2 alpha.
                setAlpha(0.2f, stackLayoutManager.state.topPosition + 1);
            }
        };
        // The listener above reads stackLayoutManager, which is only assigned here; its callbacks
        // fire on swipes, after the constructor has finished.
        this.stackLayoutManager = new CardStackLayoutManager(context, listener);
        // card stack settings
        CardStackSetting settings = this.stackLayoutManager.setting;
        // Settings are written onto the setting object before the layout manager is attached to
        // the view.
        settings.stackFrom = 5;
        settings.visibleCount = 3;
        settings.translationInterval = 12.0f;
        this.cardStackView.setLayoutManager(this.stackLayoutManager);
        this.cardStackView.setAdapter(cardStackAdapter);
    }

    public void hateBtnClick() {
        // The card at topPosition + 1 fades to full alpha over 200 ms, the same length as the 200
        // given to SwipeAnimationSetting below.
        int cardIndex = stackLayoutManager.state.topPosition + 1;
        // The fade starts before swipe(), so the next card brightens while the top card is still
        // flying out.
        animateSetAlpha(cardIndex);
        SwipeAnimationSetting swipeAnimation = new SwipeAnimationSetting(
                Direction.Left,
                200,
                new AccelerateInterpolator()
        );
        // swipeAnimationSetting is overwritten on every button click, so the value left by
        // rewindClick never carries into a hate or love.
        stackLayoutManager.setting.swipeAnimationSetting = swipeAnimation;
        // swipe() uses the setting stored just above; the resulting onCardSwiped then reports a
        // HATE as for a hand swipe.
        cardStackView.swipe();
    }

    /**
     * Same steps as hateBtnClick but with Direction.Right, which the listener turns into LOVE.
     */
    public void loveBtnClick() {
        int cardIndex = stackLayoutManager.state.topPosition + 1;
        animateSetAlpha(cardIndex);
        SwipeAnimationSetting swipeAnimation = new SwipeAnimationSetting(
                Direction.Right,
                200,
                new AccelerateInterpolator()
        );
        stackLayoutManager.setting.swipeAnimationSetting = swipeAnimation;
        cardStackView.swipe();
    }

    public void rewindClick() {
        SwipeAnimationSetting rewindAnimation = new SwipeAnimationSetting(
                Direction.Bottom,
                200,
                new AccelerateInterpolator()
        );
        // Direction.Bottom is stored in swipeAnimationSetting before rewindBack runs.
        stackLayoutManager.setting.swipeAnimationSetting = rewindAnimation;
        rewindBack();
    }

    /**
     * Animated counterpart of setAlpha: always fades to 1 over 200 ms instead of setting a value
     * at once.
     */
    private void animateSetAlpha(int cardIndex) {
        // When findViewByPosition() yields null for this index, nothing is animated.
        View view = stackLayoutManager.findViewByPosition(cardIndex);
        if (view == null) {
            return;
        }
        view.animate()
                .alpha(1f)
                .setDuration(200)
                .start();
    }

    /**
     * Nothing happens when no view exists for the index, e.g. an index past the last item or below
     * the laid-out cards.
     */
    private void setAlpha(float alpha, int cardIndex) {
        View view = stackLayoutManager.findViewByPosition(cardIndex);
        if (view == null) {
            return;
        }
        view.setAlpha(alpha);
    }

    // Scrolls back to the card before the current top one
    private void rewindBack() {
        RecyclerView rv = this.cardStackView;
        if (rv.getLayoutManager() instanceof CardStackLayoutManager) {
            // The instanceof check guards the cast. The argument is topPosition - 1, which is -1
            // when topPosition is 0.
            rv.smoothScrollToPosition( ( (CardStackLayoutManager) (rv.getLayoutManager()) ).state.topPosition - 1 );
        }
    }

    public void setCardSwipedListener(@NonNull CardSwipedListener cardSwipedListener) {
        this.cardSwipedListener = cardSwipedListener;
    }

    public void setDecisionListener(@NonNull DecisionListener decisionListener) {
        this.decisionListener = decisionListener;
    }

    public void setLastCardSwipedListener(@NonNull LastCardSwipedListener lastCardSwipedListener) {
        this.lastCardSwipedListener = lastCardSwipedListener;
    }

    public void setPreLastCardSwipedListener(@NonNull PreLastCardSwipedListener preLastCardSwipedListener) {
        this.preLastCardSwipedListener = preLastCardSwipedListener;
    }

    public void setRewindListener(@NonNull RewindListener rewindListener) {
        this.rewindListener = rewindListener;
    }

    public void setPadding(float topPaddingPercent, float bottomPaddingPercent) {
        // The view's context must be an Activity, or this cast throws. Paddings are fractions of
        // the full display height: 0.1 on a 2000-pixel display gives 200 px.
        Display display = ( (Activity) (this.context) ).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;

        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        // Side padding is 16 dp in pixels, truncated: density 2.75 gives 44 px.
        int dp = (int) (16 * metrics.density);
        this.cardStackView.setPadding(
                dp,
                (int) (height * topPaddingPercent),
                dp,
                (int) (height * bottomPaddingPercent)
        );
    }

    /**
     * These static no-op methods match the listener signatures, so they can be passed as method
     * references such as CarderView::onDefaultDecisionMade.
     */
    public static void onDefaultDecisionMade(Decision decision, Person person) {
    }

    public static void handleRewind(Person person) {
    }

    public static void ignoreDrag() {
    }

    public static void defaultOnLastCard() {
    }

    public static void defaultOnPreLastCard() {
    }

    public interface LastCardSwipedListener {
        void onLastCard();
    }

    public interface PreLastCardSwipedListener {
        void onPreLastCard();
    }

    /**
     * The person comes from the list the adapter was built from, at the index given by the layout
     * manager's state.
     */
    public interface DecisionListener {
        void onMade(Decision decision, @NonNull Person person);
    }

    public interface RewindListener {
        void onRewind(@NonNull Person person);
    }

    /**
     * onDrag is called once after each completed swipe, not while a card is being dragged.
     */
    public interface CardSwipedListener {
        void onDrag();
    }
}
