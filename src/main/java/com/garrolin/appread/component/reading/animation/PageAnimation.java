/*
 * Abstract state for page-turn animations. It holds the screen and content size, the start,
 * current and previous touch points, the turn direction, a running flag, and a Scroller with a
 * linear interpolator for the movement after the finger lifts. Subclasses supply touch handling,
 * drawing, per-frame scrolling and the bitmaps. The OnPageChangeListener answers whether a
 * previous or next page exists and hears about cancelled turns.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * Base of the page turn animations: holds the view, its size, the touch points and a scroller
 * that drives the turn once the finger is lifted.
 */
public abstract class PageAnimation {
    protected View view;
    protected Scroller scroller;
    protected OnPageChangeListener listener;
    protected Direction direction = Direction.NONE;
    /**
     * True while a drag or a scroll is in progress; startAnim returns early when it is already
     * set.
     */
    protected boolean isRunning = false;

    protected int screenWidth;
    protected int screenHeight;
    protected int marginWidth;
    protected int marginHeight;
    protected int viewWidth;
    protected int viewHeight;

    protected float startX;
    protected float startY;
    protected float touchX;
    protected float touchY;
    /**
     * Previous touch point: setTouchPoint shifts the old one here, and setStartPoint sets it to
     * the start point.
     */
    protected float lastX;
    protected float lastY;

    public PageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        // Uses zero margins, so the content size equals the screen size.
        this(w, h, 0, 0, view, listener);
    }

    public PageAnimation(int w, int h, int marginWidth, int marginHeight, View view, OnPageChangeListener listener) {
        this.screenWidth = w;
        this.screenHeight = h;
        this.marginWidth = marginWidth;
        this.marginHeight = marginHeight;
        // The content excludes a margin on each side: a 1080 wide screen with marginWidth 20 gives
        // viewWidth 1040.
        this.viewWidth = screenWidth - marginWidth * 2;
        this.viewHeight = screenHeight - marginHeight * 2;
        this.view = view;
        this.listener = listener;
        // The scroller is built from the view's context, so the view must not be null at
        // construction.
        this.scroller = new Scroller(view.getContext(), new LinearInterpolator());
    }

    public void setStartPoint(float x, float y) {
        startX = x;
        startY = y;
        lastX = startX;
        lastY = startY;
    }

    public void setTouchPoint(float x, float y) {
        // Moves the old touch point into lastX and lastY before storing the new one.
        lastX = touchX;
        lastY = touchY;
        touchX = x;
        touchY = y;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void startAnim() {
        // Only sets the flag; subclasses start the actual scroll.
        if (isRunning) {
            return;
        }
        isRunning = true;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }

    public void clear() {
        // The touch and scroll handlers call into view, so clear belongs after the animation is no
        // longer used.
        view = null;
    }

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void draw(Canvas canvas);

    public abstract void scrollAnim();

    public abstract void abortAnim();

    public abstract Bitmap getBgBitmap();

    public abstract Bitmap getNextBitmap();

    public enum Direction {
        /**
         * NONE until a gesture sets a direction.
         */
        NONE, NEXT, PRE
    }

    public interface OnPageChangeListener {
        /**
         * hasPrev and hasNext are asked before a turn starts, and pageCancel is called on lift
         * when a drag was reversed.
         */
        boolean hasPrev();

        boolean hasNext();

        void pageCancel();
    }
}
