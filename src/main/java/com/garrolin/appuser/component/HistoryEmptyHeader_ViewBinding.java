/*
 * Connects a HistoryEmptyHeader to its layout. The constructor finds tv_go under the source view,
 * stores it in tvGo and installs a click listener that forwards to onClick. unbind undoes both,
 * and it may run only once.
 */
package com.garrolin.appuser.component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class HistoryEmptyHeader_ViewBinding implements Unbinder {
    private HistoryEmptyHeader target;

    private View clickView;

    @UiThread
    public HistoryEmptyHeader_ViewBinding(HistoryEmptyHeader target) {
        // The header is its own source, so tv_go is looked up among the header's inflated
        // children.
        this(target, target);
    }

    @UiThread
    public HistoryEmptyHeader_ViewBinding(final HistoryEmptyHeader target, View source) {
        this.target = target;

        View view;
        // Throws if tv_go is missing under source, so the layout must already be inflated when the
        // binding is created.
        view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'");
        target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
        clickView = view;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // has run on the main thread. A double tap therefore cannot finish the Activity and post
        // the event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HistoryEmptyHeader target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGo = null;

        // Removing the listener drops the view's reference to the header held by the anonymous
        // class.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
