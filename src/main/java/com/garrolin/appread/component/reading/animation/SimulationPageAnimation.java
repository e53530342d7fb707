/*
 * Draws a page-curl turn: the turning page is clipped along the perpendicular bisector of a page
 * corner and a fold point, with a shaded strip along the fold, over the page being revealed.
 * drawMove folds currentBitmap for NEXT and nextBitmap otherwise, both through drawFolded, using
 * the top or bottom corner chosen from where the drag began. startAnim scrolls the touch point
 * until the fold ends either past the page or back at the corner.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 仿真翻页：翻起的一页沿折线（页角与触摸点连线的中垂线）被折去，折线处带阴影
 */
public class SimulationPageAnimation extends HorizonPageAnimation {
    private final GradientDrawable foldShadow;
    private final int diagonal;

    public SimulationPageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
        // The clip and shadow reach 2 * diagonal on each side of the fold, so they span the whole
        // page at any rotation.
        diagonal = (int) Math.hypot(viewWidth, viewHeight);
        foldShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0x55000000, 0x00000000});
        foldShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        if (isCancel) {
            nextBitmap = currentBitmap.copy(Bitmap.Config.RGB_565, true);
            canvas.drawBitmap(currentBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(nextBitmap, 0, 0, null);
        }
    }

    @Override
    public void drawMove(Canvas canvas) {
        float cornerY = cornerY();
        if (direction == Direction.NEXT) {
            // the current page is folded away towards the touch point
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            drawFolded(canvas, currentBitmap, touchX, touchY, cornerY);
        } else {
            // the previous page unfolds from the left edge
            canvas.drawBitmap(currentBitmap, 0, 0, null);
            // The fold point moves twice as far as the finger from the right edge, which keeps the
            // fold's midpoint at touchX: touchX 540 on a 1080 view gives fold point 0 and midpoint
            // 540.
            drawFolded(canvas, nextBitmap, 2 * touchX - viewWidth, touchY, cornerY);
        }
    }

    /**
     * Draws the part of the page on the far side of the fold line, the perpendicular bisector of
     * the page corner and the point (x, y).
     */
    private void drawFolded(Canvas canvas, Bitmap page, float x, float y, float cornerY) {
        float dx = viewWidth - x;
        float dy = cornerY - y;
        // Below one pixel the fold has no usable direction, so the page is drawn flat.
        if (Math.hypot(dx, dy) < 1) {
            canvas.drawBitmap(page, 0, 0, null);
            return;
        }
        float midX = (viewWidth + x) / 2;
        float midY = (cornerY + y) / 2;
        float degrees = (float) Math.toDegrees(Math.atan2(dy, dx));
        canvas.save();
        canvas.translate(midX, midY);
        canvas.rotate(degrees);
        // After the rotation, +x points from (x, y) toward the corner, so this keeps the side away
        // from the corner; the clip survives undoing the transform, which lets the bitmap be drawn
        // upright.
        canvas.clipRect(-2 * diagonal, -2 * diagonal, 0, 2 * diagonal);
        foldShadow.setBounds(-30, -2 * diagonal, 0, 2 * diagonal);
        canvas.rotate(-degrees);
        canvas.translate(-midX, -midY);
        canvas.drawBitmap(page, 0, 0, null);
        canvas.translate(midX, midY);
        canvas.rotate(degrees);
        foldShadow.draw(canvas);
        canvas.restore();
    }

    private float cornerY() {
        // startY 1000 on a 1920-high view is in the lower half, so the fold starts from y 1920.
        return startY > viewHeight / 2f ? viewHeight : 0;
    }

    @Override
    public void startAnim() {
        super.startAnim();
        int dx;
        int dy = (int) (cornerY() - touchY);
        if (direction == Direction.NEXT) {
            // Ending at -viewWidth puts the fold midpoint at x 0, which clips the whole page:
            // touchX 600 on a 1080 view gives dx -1680.
            dx = isCancel ? (int) (viewWidth - touchX) : (int) -(viewWidth + touchX);
        } else {
            dx = isCancel ? (int) -touchX : (int) (viewWidth - touchX);
        }
        // Travelling one screen width takes 400; max(1, ...) avoids dividing by zero.
        int duration = (400 * Math.abs(dx)) / Math.max(1, screenWidth);
        scroller.startScroll((int) touchX, (int) touchY, dx, dy, duration);
    }
}
