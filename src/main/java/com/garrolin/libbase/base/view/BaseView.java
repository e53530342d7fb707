package com.garrolin.libbase.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same custom-view base as {@link com.garrolin.rb.libbase.base.view.BaseView}, under the name the new
 * modules import.
 */
public abstract class BaseView extends com.garrolin.rb.libbase.base.view.BaseView {

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
