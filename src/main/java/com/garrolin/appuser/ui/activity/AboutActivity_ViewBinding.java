/*
 * Connects AboutActivity's view fields to views found under a root and sends clicks on four rows
 * to the activity's onClick. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set. Each view is looked up by id and cast to its
 * field type, and a missing id or wrong type fails during construction. The four clickable views
 * are also kept here so that unbind can detach their listeners. unbind clears the activity's
 * fields and this object's references, and it may run at most once.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;
    private View viewPrivacy, viewPrivate, viewCommunity, viewUpdate;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View view) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // The description names both the field and the click method, so a failed lookup reports
        // which binding broke.
        View privacy = Utils.findRequiredView(view, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = Utils.castView(privacy, R.id.tv_privacy, "field 'tvPrivacy'", SuperTextView.class);
        viewPrivacy = privacy;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
        // same page twice.
        privacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the one onClick, which branches on the view id.
                target.onClick(v);
            }
        });
        View pri = Utils.findRequiredView(view, R.id.tv_private, "field 'tvPrivate' and method 'onClick'");
        target.tvPrivate = Utils.castView(pri, R.id.tv_private, "field 'tvPrivate'", SuperTextView.class);
        viewPrivate = pri;
        pri.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View community = Utils.findRequiredView(view, R.id.tv_community, "field 'tvCommunity' and method 'onClick'");
        target.tvCommunity = Utils.castView(community, R.id.tv_community, "field 'tvCommunity'", SuperTextView.class);
        viewCommunity = community;
        community.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View update = Utils.findRequiredView(view, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
        target.tvUpdate = Utils.castView(update, R.id.tv_update, "field 'tvUpdate'", SuperTextView.class);
        viewUpdate = update;
        update.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvState and ivDot are only bound and never clicked, so no view reference is kept for
        // them.
        target.tvState = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tvState'", TextView.class);
        target.ivDot = Utils.findRequiredViewAsType(view, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // target is set to null right after this check, so a second unbind reaches this throw
        // instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvName = null;
        target.tvVersion = null;
        target.tvPrivacy = null;
        target.tvPrivate = null;
        target.tvCommunity = null;
        target.tvUpdate = null;
        target.tvState = null;
        target.ivDot = null;

        // Listeners are removed from the kept views so that those views stop pointing back at the
        // activity after unbind.
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewPrivate.setOnClickListener(null);
        viewPrivate = null;
        viewCommunity.setOnClickListener(null);
        viewCommunity = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
    }
}
