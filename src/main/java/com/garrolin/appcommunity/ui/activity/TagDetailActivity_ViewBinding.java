/*
 * Binds TagDetailActivity's views and click handlers from a root view, and clears them again on
 * unbind. The constructor looks up each view by id and casts it to the field's type; a missing or
 * wrongly typed view throws at that point. The two clickable views are kept in fields so unbind
 * can detach their listeners. Unbind may run only once per binding.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.SortView;
import com.garrolin.appcommunity.component.header.TagBarHeader;
import com.garrolin.appcommunity.component.header.TagDetailHeader;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TagDetailActivity_ViewBinding implements Unbinder {
    private TagDetailActivity target;

    private View ivLeftView;
    private View ivAddView;

    @UiThread
    public TagDetailActivity_ViewBinding(TagDetailActivity activity) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TagDetailActivity_ViewBinding(TagDetailActivity activity, View source) {
        this.target = activity;
        activity.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // The description names both the field and the onClick method, so a failed lookup message
        // says which binding needs the view.
        View view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        activity.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // Debounces rapid repeat clicks before calling the activity's onClick with the clicked
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", TagBarHeader.class);
        activity.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
        activity.viewDetail = Utils.findRequiredViewAsType(source, R.id.viewDetail, "field 'viewDetail'", TagDetailHeader.class);
        activity.viewTab = Utils.findRequiredViewAsType(source, R.id.viewTab, "field 'viewTab'", MagicIndicator.class);
        activity.viewSort = Utils.findRequiredViewAsType(source, R.id.viewSort, "field 'viewSort'", SortView.class);
        activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        activity.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
        // iv_add has no field on the activity and is bound only for its click handler, so it is
        // stored in ivAddView alone.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TagDetailActivity activity = this.target;
        // A null target means unbind already ran, and a second call throws instead of failing on
        // the cleared fields.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.ivBg = null;
            activity.ivLeft = null;
            activity.viewBar = null;
            activity.rlBar = null;
            activity.viewDetail = null;
            activity.viewTab = null;
            activity.viewSort = null;
            activity.appBarLayout = null;
            activity.viewPager = null;
            activity.mFreshView = null;
            // Removes the click listeners so the views no longer hold references back to the
            // activity.
            ivLeftView.setOnClickListener(null);
            this.ivLeftView = null;
            ivAddView.setOnClickListener(null);
            this.ivAddView = null;
        }
    }
}
