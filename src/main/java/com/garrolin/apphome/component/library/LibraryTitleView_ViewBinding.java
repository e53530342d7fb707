/*
 * Binds LibraryTitleView's icon, title and "more" views from a source view. It also sends clicks
 * on the "more" view to the target's onClick through a DebouncingOnClickListener. The "more" view
 * is kept in its own field so that unbind can detach the listener after clearing the target's
 * fields.
 */
package com.garrolin.apphome.component.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class LibraryTitleView_ViewBinding implements Unbinder {
    private LibraryTitleView target;

    private View moreView;

    @UiThread
    public LibraryTitleView_ViewBinding(LibraryTitleView target) {
        this(target, target);
    }

    @UiThread
    public LibraryTitleView_ViewBinding(LibraryTitleView target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        View view;
        // The view is looked up once and then serves both the tvMore field and the click listener,
        // and the error text names both uses.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        moreView = view;
        // DebouncingOnClickListener ignores further clicks that come in quick succession after one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryTitleView target = this.target;
        // A second unbind throws, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvMore = null;
        target.tvTitle = null;

        // Removing the listener cuts the link from the view back to the cleared target.
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
