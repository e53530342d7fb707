/*
 * ButterKnife binding for CommonDialog: the constructor looks up the title, content and both
 * button views in the given source view, stores them in the dialog's fields, and makes each button
 * tap call the dialog's onClick. unbind reverses all of this.
 */
package com.garrolin.rb.libbase.base.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.libbase.R;

public class CommonDialog_ViewBinding implements Unbinder {
    private CommonDialog target;

    private View tvCancelView;
    private View tvConfirmView;

    public CommonDialog_ViewBinding(CommonDialog target) {
        // The dialog is itself the root of its view tree, so it serves as both target and source.
        this(target, target);
    }

    public CommonDialog_ViewBinding(CommonDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // findRequiredView throws if the id is missing from the inflated layout, so both the day
        // and night layouts must contain all four ids.
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // DebouncingOnClickListener drops a second click arriving right after the first, so a
        // double tap cannot call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_yes, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CommonDialog target = this.target;
        // target is nulled first, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
