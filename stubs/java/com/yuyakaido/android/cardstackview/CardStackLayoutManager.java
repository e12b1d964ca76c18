// Stand-in for the card stack view's CardStackLayoutManager: lays the cards out as a stack, swipes and rewinds the top one.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.internal.CardStackSetting;
import com.yuyakaido.android.cardstackview.internal.CardStackState;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    public final CardStackSetting setting = new CardStackSetting();
    public final CardStackState state = new CardStackState();
    private final CardStackListener listener;
    private final float density;
    private boolean busy;
    private boolean rewinding;
    private int appeared = -1;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // Top card added last, so it is drawn over the next visibleCount - 1 cards
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State layoutState) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = Math.min(state.topPosition + setting.visibleCount, layoutState.getItemCount()) - 1;
                i >= state.topPosition; i--) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
            int k = i - state.topPosition;
            view.setTranslationX(0);
            view.setTranslationY(k * setting.translationInterval * density);
            view.setRotation(0);
            view.setScaleX(1 - 0.05f * k);
            view.setScaleY(1 - 0.05f * k);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State layoutState) {
        View top = findViewByPosition(state.topPosition);
        if (top == null || appeared == state.topPosition) {
            return;
        }
        appeared = state.topPosition;
        // Rewinds reuse the swipe setting's direction, duration and interpolator, because this
        // stub has no separate rewind animation setting as the real manager does.
        if (rewinding) {
            rewinding = false;
            top.setTranslationX(offsetX(setting.swipeAnimationSetting.direction));
            top.setTranslationY(offsetY(setting.swipeAnimationSetting.direction));
            top.animate().translationX(0).translationY(0).setDuration(setting.swipeAnimationSetting.duration)
                    .setInterpolator(setting.swipeAnimationSetting.interpolator).start();
        }
        listener.onCardAppeared(top, state.topPosition);
    }

    // state.topPosition + 1 swipes the top card with setting.swipeAnimationSetting,
    // state.topPosition - 1 brings the last swiped card back
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State layoutState, int position) {
        if (position == state.topPosition + 1) {
            swipe(setting.swipeAnimationSetting);
        } else if (position == state.topPosition - 1 && position >= 0 && !busy) {
            View top = findViewByPosition(state.topPosition);
            if (top != null) {
                listener.onCardDisappeared(top, state.topPosition);
            }
            state.topPosition--;
            rewinding = true;
            listener.onCardRewound();
            requestLayout();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        state.topPosition = position;
        requestLayout();
    }

    void drag(float dx, float dy) {
        View top = findViewByPosition(state.topPosition);
        if (top == null || busy) {
            return;
        }
        top.setTranslationX(dx);
        top.setTranslationY(dy);
        top.setRotation(20 * dx / getWidth());
        // Only Left or Right is reported, whereas the real manager reports Top or Bottom when the
        // vertical drag is the larger.
        listener.onCardDragging(dx < 0 ? Direction.Left : Direction.Right, Math.min(Math.abs(dx) / getWidth(), 1f));
    }

    void release(float dx) {
        View top = findViewByPosition(state.topPosition);
        if (top == null || busy) {
            return;
        }
        if (Math.abs(dx) / getWidth() >= 0.3f) {
            swipe(new SwipeAnimationSetting(dx < 0 ? Direction.Left : Direction.Right, 200, new AccelerateInterpolator()));
        } else {
            top.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
            listener.onCardCanceled();
        }
    }

    private void swipe(SwipeAnimationSetting animationSetting) {
        View top = findViewByPosition(state.topPosition);
        if (top == null || busy) {
            return;
        }
        busy = true;
        listener.onCardDisappeared(top, state.topPosition);
        top.animate().translationX(offsetX(animationSetting.direction)).translationY(offsetY(animationSetting.direction))
                .setDuration(animationSetting.duration).setInterpolator(animationSetting.interpolator)
                .withEndAction(() -> {
                    busy = false;
                    state.topPosition++;
                    listener.onCardSwiped(animationSetting.direction);
                    requestLayout();
                }).start();
    }

    private float offsetX(Direction direction) {
        return direction == Direction.Left ? -2 * getWidth() : direction == Direction.Right ? 2 * getWidth() : 0;
    }

    private float offsetY(Direction direction) {
        return direction == Direction.Bottom ? getHeight() : 0;
    }
}
