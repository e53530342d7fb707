/*
 * Drives a vertical page turn on top of PageAnimation. Touch events pick the direction, ask the
 * listener whether a previous or next page exists, and set the running and cancel flags.
 * scrollAnim then steps the scroller and moves the touch point until the fling ends. draw calls
 * drawMove while isRunning and drawStatic otherwise, so subclasses only paint from currentBitmap
 * and nextBitmap. Each gesture must start with a down event, because that event clears every flag
 * and stops any running scroller before the move and up events read them.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class VerticalPageAnimation extends PageAnimation {

    private static final String TAG = "VerticalPageAnim";
    // 是否取消翻页
    protected boolean isCancelPage = false;
    // 上一次移动时的触摸点
    private int downX = 0;
    private int downY = 0;
    // 是否移动了
    private boolean isMoved = false;
    // 是否向上滑动
    private boolean isNext = false;
    // 没有下一页或者上一页
    private boolean isPageEnd = false;
    // 当前页与下一页的 Bitmap
    protected Bitmap currentBitmap;
    protected Bitmap nextBitmap;

    public VerticalPageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        this(w, h, 0, 0, view, listener);
    }

    public VerticalPageAnimation(
            int w, int h, int marginWidth, int marginHeight,
            View view, OnPageChangeListener listener
    ) {
        super(w, h, marginWidth, marginHeight, view, listener);

        // Both buffers are sized to viewWidth by viewHeight as the superclass constructor sets
        // them, so super must run first; RGB_565 keeps no alpha channel.
        currentBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
        nextBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
    }

    @Override
    public void abortAnim() {
        // Only acts while a fling is still running; snapping the touch point to the scroller's
        // final coordinates makes the page land where the animation would have ended instead of
        // part way.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            isRunning = false;
            // 将触摸点移到动画终点
            setTouchPoint(scroller.getFinalX(), scroller.getFinalY());
            // 刷新
            view.postInvalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning) {
            drawMove(canvas);
        } else {
            // 取消翻页时，下一页恢复为当前页
            if (isCancelPage) {
                // Replaces nextBitmap with a new mutable copy of currentBitmap, so a cancelled
                // turn leaves the shown page unchanged; this runs on every static draw while
                // isCancelPage stays set.
                nextBitmap = currentBitmap.copy(Bitmap.Config.RGB_565, true);
            }
            drawStatic(canvas);
        }
    }

    @Override
    public Bitmap getBgBitmap() {
        // Returns the same bitmap as getNextBitmap.
        return nextBitmap;
    }

    @Override
    public Bitmap getNextBitmap() {
        return nextBitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        setTouchPoint(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 重置状态
                downX = 0;
                downY = 0;
                isMoved = false;
                isPageEnd = false;
                isNext = false;
                isRunning = false;
                isCancelPage = false;
                // 记录起始点
                setStartPoint(x, y);
                // 停止相关动画
                abortAnim();
                break;
            case MotionEvent.ACTION_MOVE:
                // 判断是否移动了
                final int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();

                if (!isMoved) {
                    isMoved =
                            Math.abs(startX - x) > slop
                                    || Math.abs(startY - y) > slop;
                }

                // 如果移动了，则进行处理
                if (isMoved) {

                    // 首次移动时确定翻页方向
                    if (downX == 0 && downY == 0) {
                        // 判断是否下一页
                        if (y - startY > 0) {
                            isNext = false;
                            // 如果上一页不存在，则不允许滑动。
                            boolean isPre = listener.hasPrev();
                            setDirection(Direction.PRE);
                            if (!isPre) {
                                isPageEnd = true;
                                return true;
                            }
                        } else {
                            isNext = true;
                            boolean is = listener.hasNext();
                            setDirection(Direction.NEXT);
                            if (!is) {
                                isPageEnd = true;
                                return true;
                            }
                        }
                    } else if (isNext) {
                        // 判断是否取消翻页
                        if (y - downY > 0) {
                            isCancelPage = true;
                        } else {
                            isCancelPage = false;
                        }
                    } else {
                        if (y - downY < 0) {
                            isCancelPage = true;
                        } else {
                            isCancelPage = false;
                        }
                    }

                    // 重置点击位置
                    downX = x;
                    downY = y;

                    // Setting isRunning makes draw use drawMove for the frames that follow the
                    // finger.
                    isRunning = true;
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // 如果没有移动。那么就显示上一页和下一页
                if (!isMoved) {
                    // A tap with no movement picks the direction by half of screenHeight. With
                    // 1920, a tap at y 800 goes back and a tap at y 1200 goes forward.
                    if (y < screenHeight / 2) {
                        isNext = false;
                    } else {
                        isNext = true;
                    }
                    if (isNext) {
                        boolean is = listener.hasNext();
                        setDirection(Direction.NEXT);
                        // Returning here skips startAnim, so a tap at the first or last page shows
                        // nothing.
                        if (!is) {
                            return true;
                        }
                    } else {
                        boolean isPre = listener.hasPrev();
                        setDirection(Direction.PRE);
                        if (!isPre) {
                            return true;
                        }
                    }
                }

                // 是否取消
                if (isCancelPage) {
                    listener.pageCancel();
                }

                // Only a drag that hit a missing page sets isPageEnd; a tap that hits one has
                // already returned above.
                if (!isPageEnd) {
                    startAnim();
                    view.invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * 垂直移动的 Scroll 实现
     */
    @Override
    public void scrollAnim() {
        // Each call advances the scroller one step. isRunning clears only when the current
        // position equals the final one, and postInvalidate requests the next frame.
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            setTouchPoint(x, y);
            //判断动画是否完成
            if (scroller.getFinalX() == x && scroller.getFinalY() == y) {
                isRunning = false;
            }
            view.postInvalidate();
        }
    }

    /**
     * 翻页动画 滑动过程
     */
    public abstract void drawMove(Canvas canvas);

    /**
     * 翻页动画 静止
     */
    public abstract void drawStatic(Canvas canvas);

    /**
     * 交换 Bitmap
     */
    public void swapBitmaps() {
        // Swaps the references only, so no pixels are copied and no bitmap is allocated.
        Bitmap temp = currentBitmap;
        currentBitmap = nextBitmap;
        nextBitmap = temp;
    }
}
