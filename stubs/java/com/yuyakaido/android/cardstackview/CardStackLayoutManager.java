// Stand-in for the card stack view's CardStackLayoutManager: lays the cards out as a stack, swipes and rewinds the top one.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import u8.a_2;
import u8.b_2;
import u8.d_2;
import v8.c_2;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    public final c_2 t = new c_2();
    public final CardStackState u = new CardStackState();
    private final a_2 listener;
    private final float density;
    private boolean busy;
    private boolean rewinding;
    private int appeared = -1;

    public CardStackLayoutManager(Context context, a_2 listener) {
        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // Top card added last, so it is drawn over the next b - 1 cards
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = Math.min(u.f + t.b, state.getItemCount()) - 1; i >= u.f; i--) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
            int k = i - u.f;
            view.setTranslationX(0);
            view.setTranslationY(k * t.c * density);
            view.setRotation(0);
            view.setScaleX(1 - 0.05f * k);
            view.setScaleY(1 - 0.05f * k);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        View top = findViewByPosition(u.f);
        if (top == null || appeared == u.f) {
            return;
        }
        appeared = u.f;
        if (rewinding) {
            rewinding = false;
            top.setTranslationX(offsetX(t.h.direction));
            top.setTranslationY(offsetY(t.h.direction));
            top.animate().translationX(0).translationY(0).setDuration(t.h.duration)
                    .setInterpolator(t.h.interpolator).start();
        }
        listener.onCardAppeared(top, u.f);
    }

    // u.f + 1 swipes the top card with t.h, u.f - 1 brings the last swiped card back
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position == u.f + 1) {
            swipe(t.h);
        } else if (position == u.f - 1 && position >= 0 && !busy) {
            View top = findViewByPosition(u.f);
            if (top != null) {
                listener.onCardDisappeared(top, u.f);
            }
            u.f--;
            rewinding = true;
            listener.onCardRewound();
            requestLayout();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        u.f = position;
        requestLayout();
    }

    void drag(float dx, float dy) {
        View top = findViewByPosition(u.f);
        if (top == null || busy) {
            return;
        }
        top.setTranslationX(dx);
        top.setTranslationY(dy);
        top.setRotation(20 * dx / getWidth());
        listener.onCardDragging(dx < 0 ? b_2.Left : b_2.Right, Math.min(Math.abs(dx) / getWidth(), 1f));
    }

    void release(float dx) {
        View top = findViewByPosition(u.f);
        if (top == null || busy) {
            return;
        }
        if (Math.abs(dx) / getWidth() >= 0.3f) {
            swipe(new d_2(dx < 0 ? b_2.Left : b_2.Right, 200, new AccelerateInterpolator()));
        } else {
            top.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
            listener.onCardCanceled();
        }
    }

    private void swipe(d_2 setting) {
        View top = findViewByPosition(u.f);
        if (top == null || busy) {
            return;
        }
        busy = true;
        listener.onCardDisappeared(top, u.f);
        top.animate().translationX(offsetX(setting.direction)).translationY(offsetY(setting.direction))
                .setDuration(setting.duration).setInterpolator(setting.interpolator)
                .withEndAction(() -> {
                    busy = false;
                    u.f++;
                    listener.onCardSwiped(setting.direction);
                    requestLayout();
                }).start();
    }

    private float offsetX(b_2 direction) {
        return direction == b_2.Left ? -2 * getWidth() : direction == b_2.Right ? 2 * getWidth() : 0;
    }

    private float offsetY(b_2 direction) {
        return direction == b_2.Bottom ? getHeight() : 0;
    }
}
