/*
 * Touch handling and a pair of page bitmaps shared by horizontal page turns. onTouchEvent picks
 * the direction on the first real move, or on lift for a tap by the half that was hit, and asks
 * the listener whether that page exists. It tracks whether the drag has turned back into a cancel,
 * and on lift it starts the subclass animation. draw uses drawMove while isRunning and drawStatic
 * otherwise. scrollAnim feeds the scroller's position back as the touch point until the end is
 * reached. nextBitmap is what drawStatic shows after a completed turn, and swapBitmaps exchanges
 * the pair.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Base for horizontal page turns: a swipe or a tap on the right half turns forward, on the left
 * half back. Subclasses draw the moving and the resting frames.
 */
public abstract class HorizonPageAnimation extends PageAnimation {
    protected Bitmap currentBitmap;
    protected Bitmap nextBitmap;
    // 是否取消翻页
    protected boolean isCancel = false;
    /**
     * Last x reached while dragging; while it and moveY are both 0, the direction has not been
     * chosen yet.
     */
    private int moveX = 0;
    private int moveY = 0;
    /**
     * Becomes true once the finger has moved more than the touch slop from the start point on
     * either axis; stays false for a tap.
     */
    private boolean isMove = false;
    /**
     * True for a forward turn; it decides which sideways step counts as a cancel.
     */
    private boolean isNext = false;
    // 没有上一页或下一页
    private boolean noNext = false;

    public HorizonPageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        // Both bitmaps have the content size and use RGB_565, which has no alpha.
        currentBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
        nextBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
    }

    /**
     * 交换 Bitmap
     */
    public void swapBitmaps() {
        // Exchanges the references only; no pixels are copied.
        Bitmap temp = currentBitmap;
        currentBitmap = nextBitmap;
        nextBitmap = temp;
    }

    public abstract void drawStatic(Canvas canvas);

    public abstract void drawMove(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Every event updates touchX and touchY first, and the previous point moves into lastX and
        // lastY.
        setTouchPoint(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch resets all gesture state.
                moveX = 0;
                moveY = 0;
                isMove = false;
                noNext = false;
                isNext = false;
                isRunning = false;
                isCancel = false;
                setStartPoint(x, y);
                // Stops a turn still scrolling from the previous gesture and jumps it to its end
                // point.
                abortAnim();
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (!isMove) {
                    // Once past the slop, isMove stays true for the rest of the gesture.
                    isMove = Math.abs(startX - x) > slop || Math.abs(startY - y) > slop;
                }
                if (isMove) {
                    // 首次移动时确定翻页方向
                    if (moveX == 0 && moveY == 0) {
                        // Dragging right means going back. With no previous page, noNext is set
                        // and the event returns; moveX stays 0, so each later move repeats this
                        // check, and the lift starts nothing.
                        if (x - startX > 0) {
                            isNext = false;
                            boolean hasPrev = listener.hasPrev();
                            setDirection(Direction.PRE);
                            if (!hasPrev) {
                                noNext = true;
                                return true;
                            }
                        } else {
                            isNext = true;
                            boolean hasNext = listener.hasNext();
                            setDirection(Direction.NEXT);
                            if (!hasNext) {
                                noNext = true;
                                return true;
                            }
                        }
                    } else {
                        // The turn counts as cancelled while the latest step runs against the
                        // chosen direction: going forward, a move from 500 to 520 sets isCancel,
                        // and moving left again clears it.
                        isCancel = isNext ? x - moveX > 0 : x - moveX < 0;
                    }
                    moveX = x;
                    moveY = y;
                    // Makes draw use drawMove during the drag.
                    isRunning = true;
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isMove) {
                    // A tap at x 600 on a 1080 wide screen turns forward; any x below 540 turns
                    // back.
                    isNext = x >= screenWidth / 2;
                    if (isNext) {
                        boolean hasNext = listener.hasNext();
                        setDirection(Direction.NEXT);
                        if (!hasNext) {
                            // With no page in that direction, the tap is consumed without any
                            // animation.
                            return true;
                        }
                    } else {
                        boolean hasPrev = listener.hasPrev();
                        setDirection(Direction.PRE);
                        if (!hasPrev) {
                            return true;
                        }
                    }
                }
                if (isCancel) {
                    // The listener hears about the cancel before the animation rolls the page
                    // back.
                    listener.pageCancel();
                }
                if (!noNext) {
                    startAnim();
                    view.invalidate();
                }
                break;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning) {
            drawMove(canvas);
        } else {
            // A cancelled turn copies the current page over nextBitmap, so the static frame and
            // getNextBitmap show the page that stayed.
            if (isCancel) {
                nextBitmap = currentBitmap.copy(Bitmap.Config.RGB_565, true);
            }
            drawStatic(canvas);
        }
    }

    @Override
    public void scrollAnim() {
        // computeScrollOffset returns false once the scroll is over, and then nothing is updated.
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            setTouchPoint(x, y);
            // Reaching the final position ends the running state, so the next draw is static.
            if (scroller.getFinalX() == x && scroller.getFinalY() == y) {
                isRunning = false;
            }
            view.postInvalidate();
        }
    }

    @Override
    public void abortAnim() {
        // Acts only on an unfinished scroll, moving the touch point to where that scroll would
        // have ended.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            isRunning = false;
            setTouchPoint(scroller.getFinalX(), scroller.getFinalY());
            view.postInvalidate();
        }
    }

    @Override
    public Bitmap getBgBitmap() {
        // The background bitmap and the next bitmap are the same object here.
        return nextBitmap;
    }

    @Override
    public Bitmap getNextBitmap() {
        return nextBitmap;
    }
}
