/*
 * Cover-style horizontal page turn. Turning forward, the current page slides off to the left over
 * the next page. Turning back, the other page slides in from the left over the current one. A soft
 * shadow follows the moving edge. drawMove copies the visible slice of the moving bitmap through
 * srcRect and destRect. startAnim computes the remaining distance so the scroller finishes or
 * reverses the turn at a constant speed.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 覆盖翻页：当前页滑出，露出下面的下一页
 */
public class CoverPageAnimation extends HorizonPageAnimation {
    private final Rect srcRect;
    private final Rect destRect;
    private final GradientDrawable shadow;

    public CoverPageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        // Both rects are reused every frame and only srcRect.left and destRect.right change, so
        // srcRect always ends at the right edge and destRect always starts at 0.
        srcRect = new Rect(0, 0, viewWidth, viewHeight);
        destRect = new Rect(0, 0, viewWidth, viewHeight);
        // Fades from translucent black to transparent, left to right, so only the strip just past
        // the moving edge is darkened.
        shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66000000, 0x00000000});
        shadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        if (isCancel) {
            // On a cancelled turn, the current page is copied into nextBitmap, so both bitmaps
            // hold the page that stays.
            nextBitmap = currentBitmap.copy(Bitmap.Config.RGB_565, true);
            canvas.drawBitmap(currentBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
        }
    }

    @Override
    public void drawMove(Canvas canvas) {
        if (direction == Direction.NEXT) {
            // Width of the current page still on screen: a 100 px drag left on a 1080 px view
            // gives dis 980, so the page's right 980 px are drawn at 0 to 980 over the whole next
            // page; the cap keeps a rightward drag from exceeding full width.
            int dis = Math.min((int) (viewWidth - startX + touchX), viewWidth);
            srcRect.left = viewWidth - dis;
            destRect.right = dis;
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(currentBitmap, srcRect, destRect, null);
            addShadow(dis, canvas);
        } else {
            // Going back, the rightmost touchX pixels of nextBitmap are drawn at 0 to touchX over
            // the full current page.
            srcRect.left = (int) (viewWidth - touchX);
            destRect.right = (int) touchX;
            canvas.drawBitmap(currentBitmap, 0, 0, null);
            canvas.drawBitmap(nextBitmap, srcRect, destRect, null);
            addShadow((int) touchX, canvas);
        }
    }

    private void addShadow(int left, Canvas canvas) {
        // A 30 px strip starting at the moving edge, full screen height.
        shadow.setBounds(left, 0, left + 30, screenHeight);
        shadow.draw(canvas);
    }

    @Override
    public void startAnim() {
        // Sets isRunning, so draw keeps using drawMove while the scroller moves touchX.
        super.startAnim();
        int dx;
        if (direction == Direction.NEXT) {
            if (isCancel) {
                // A cancelled forward turn scrolls right by the part already slid off: dis 980 on
                // 1080 gives dx 100, which puts the page back in place.
                int dis = Math.min((int) (screenWidth - startX + touchX), screenWidth);
                dx = screenWidth - dis;
            } else {
                // A finished forward turn moves left until the edge reaches 0: with startX 900 and
                // touchX 800 on 1080, dx is -(800 + 180) = -980.
                dx = (int) -(touchX + (screenWidth - startX));
            }
        } else {
            // Going back, a cancel scrolls touchX down to 0 and a finish scrolls it to the full
            // width.
            dx = isCancel ? (int) -touchX : (int) (screenWidth - touchX);
        }
        // 滑动速度保持一致
        int duration = (400 * Math.abs(dx)) / screenWidth;
        // 400 ms per full screen width: dx 540 on 1080 gives 200 ms.
        scroller.startScroll((int) touchX, 0, dx, 0, duration);
    }
}
