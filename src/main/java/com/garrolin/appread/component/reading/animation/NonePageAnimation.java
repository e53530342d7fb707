/*
 * Page turn without motion: every frame draws one whole bitmap, the current page while cancelled
 * and the next page otherwise, and startAnim does nothing.
 */
package com.garrolin.appread.component.reading.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * 无动画翻页
 */
public class NonePageAnimation extends HorizonPageAnimation {

    public NonePageAnimation(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(isCancel ? currentBitmap : nextBitmap, 0, 0, null);
    }

    @Override
    public void drawMove(Canvas canvas) {
        drawStatic(canvas);
    }

    @Override
    public void startAnim() {
        // the page changes at once
    }
}
