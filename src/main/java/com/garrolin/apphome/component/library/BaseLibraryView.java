package com.garrolin.apphome.component.library;

import android.content.Context;
import android.util.AttributeSet;

import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.server.entity.home.LibraryFrame;

/**
 * Base of the library channel components. The channel page hands new data to a reused component
 * through setData; components override setData or setFrame.
 */
public abstract class BaseLibraryView extends BaseView {
    protected OnJumpListener listener;
    protected OnJumpListener jumpListener;

    public BaseLibraryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(LibraryFrame frame) {
        setFrame(frame);
    }

    public void setFrame(LibraryFrame frame) {
    }
}
