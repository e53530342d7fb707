/*
 * Butter Knife binding for BindPhoneActivity. The constructor finds every annotated view under the
 * source view, stores it in the activity's fields, and attaches click listeners to the code and
 * bind views that forward to the activity's onClick. unbind clears the fields and detaches those
 * listeners. It can run only once.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;
import com.garrolin.libservice.component.common.BarView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view instance it was
     * attached to.
     */
    private View viewCode;

    private View viewBind;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // With no explicit source, the activity window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view is not of the given type; the
        // quoted text names the field in that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        viewCode = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        viewBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second call fails fast, because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding no longer references the activity
        // even if a later step throws.
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.tvBind = null;
        target.tvCount = null;
        target.barView = null;
        target.tvTip = null;

        // Listeners are detached so the views no longer hold a reference back to the activity.
        viewCode.setOnClickListener(null);
        viewCode = null;
        viewBind.setOnClickListener(null);
        viewBind = null;
    }
}
