/*
 * A FrameLayout subclass that adds no behaviour of its own; the shorter constructors chain down to
 * the framework constructor, passing a null attribute set and a zero default style.
 */
package com.dalratix.rdxs.reading.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageLayout extends FrameLayout {

    public PageLayout(@NonNull Context context) {
        this(context, null);
    }

    public PageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
