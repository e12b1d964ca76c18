// Stand-in for the card stack view's CardStackView: a RecyclerView that passes drags to its CardStackLayoutManager.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Records the touch-down point and passes drag and release offsets from it to the
 * CardStackLayoutManager.
 */
public class CardStackView extends RecyclerView {
    private float downX;
    private float downY;

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Swipes the top card with the layout manager's setting.swipeAnimationSetting
    public void swipe() {
        // This stub casts without a check, unlike the library, which skips the swipe when the
        // layout manager is of another type.
        smoothScrollToPosition(((CardStackLayoutManager) getLayoutManager()).state.topPosition + 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        CardStackLayoutManager manager = (CardStackLayoutManager) getLayoutManager();
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            manager.drag(e.getX() - downX, e.getY() - downY);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            manager.release(e.getX() - downX);
        }
        return true;
    }
}
