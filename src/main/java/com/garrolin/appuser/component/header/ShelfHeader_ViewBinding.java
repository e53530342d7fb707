/*
 * Connects a ShelfHeader to its tv_view child. The constructor finds and casts the view, keeps it
 * in clickView and installs a debounced listener that calls the no-argument onClick. unbind
 * releases the field and the listener, and may run only once.
 */
package com.garrolin.appuser.component.header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class ShelfHeader_ViewBinding implements Unbinder {
    private ShelfHeader target;

    private View clickView;

    @UiThread
    public ShelfHeader_ViewBinding(ShelfHeader target) {
        // The header serves as its own source, so tv_view is searched for among its inflated
        // children.
        this(target, target);
    }

    @UiThread
    public ShelfHeader_ViewBinding(final ShelfHeader target, View source) {
        this.target = target;

        View view;
        // A missing tv_view throws here, when the binding is created, rather than on a later
        // click.
        view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onClick'");
        target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
        clickView = view;
        // Repeat taps are dropped until the main thread re-enables clicks, so one quick double tap
        // posts one event, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShelfHeader target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvView = null;

        // clickView is kept only so that this listener can be removed here.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
