/*
 * Classifies each fling by comparing its horizontal and vertical travel, then hands the direction
 * to onSwipe, whose result becomes the fling's handled flag.
 */
package com.zalvitec.animedate.view.wrapper;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a fling into the direction of its larger movement and reports it through onSwipe.
 */
public class OnSwipeListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Without a start event no travel can be measured, so the fling is reported as unhandled.
        if (e1 == null) return false;
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        // Ties go vertical: dx=5 and dy=-5 give up.
        if (Math.abs(dx) > Math.abs(dy))
            return onSwipe(dx > 0 ? Direction.right : Direction.left);
        return onSwipe(dy > 0 ? Direction.down : Direction.up);
    }

    /**
     * By default every swipe is left unhandled until a subclass overrides this.
     */
    public boolean onSwipe(Direction direction) {
        return false;
    }

    public enum Direction {
        up, down, left, right
    }
}
