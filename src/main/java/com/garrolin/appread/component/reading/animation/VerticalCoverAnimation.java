/*
 * Draws a vertical cover turn: for NEXT the current page slides up off the next one, and otherwise
 * the previous page slides down over the current one, with a shadow strip below the moving edge.
 * drawMove sizes the sliding slice from the drag, and startAnim scrolls touchY until that slice is
 * either full height or gone.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 上下覆盖翻页：当前页向上滑出，露出下面的下一页
 */
public class VerticalCoverAnimation extends VerticalPageAnimation {
    /**
     * Only srcRect.top and destRect.bottom change, so source and destination keep equal heights
     * and the slice is copied unscaled.
     */
    private final Rect srcRect;
    private final Rect destRect;
    private final GradientDrawable shadow;

    public VerticalCoverAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        srcRect = new Rect(0, 0, viewWidth, viewHeight);
        destRect = new Rect(0, 0, viewWidth, viewHeight);
        shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x66000000, 0x00000000});
        shadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(isCancelPage ? currentBitmap : nextBitmap, 0, 0, null);
    }

    @Override
    public void drawMove(Canvas canvas) {
        if (direction == Direction.NEXT) {
            // The page rises by startY - touchY: startY 1500 and touchY 1000 on a 1920 view give
            // dis 1420. The min stops it from moving below its resting place.
            int dis = Math.min((int) (viewHeight - startY + touchY), viewHeight);
            srcRect.top = viewHeight - dis;
            destRect.bottom = dis;
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(currentBitmap, srcRect, destRect, null);
            addShadow(dis, canvas);
        } else {
            // The bottom touchY rows of the previous page are drawn at the top, so its lower edge
            // follows the finger.
            srcRect.top = (int) (viewHeight - touchY);
            destRect.bottom = (int) touchY;
            canvas.drawBitmap(currentBitmap, 0, 0, null);
            canvas.drawBitmap(nextBitmap, srcRect, destRect, null);
            addShadow((int) touchY, canvas);
        }
    }

    private void addShadow(int top, Canvas canvas) {
        // A 30-pixel band directly under the sliding edge, fading downward from its top.
        shadow.setBounds(0, top, screenWidth, top + 30);
        shadow.draw(canvas);
    }

    @Override
    public void startAnim() {
        super.startAnim();
        int dy;
        if (direction == Direction.NEXT) {
            if (isCancelPage) {
                // Here dy works out to startY - touchY, which puts the page back at rest; the
                // other branch ends at startY - screenHeight, which slides it fully off.
                int dis = Math.min((int) (screenHeight - startY + touchY), screenHeight);
                dy = screenHeight - dis;
            } else {
                dy = (int) -(touchY + (screenHeight - startY));
            }
        } else {
            dy = isCancelPage ? (int) -touchY : (int) (screenHeight - touchY);
        }
        // A full screen height of travel takes 400.
        int duration = (400 * Math.abs(dy)) / screenHeight;
        scroller.startScroll(0, (int) touchY, 0, dy, duration);
    }
}
