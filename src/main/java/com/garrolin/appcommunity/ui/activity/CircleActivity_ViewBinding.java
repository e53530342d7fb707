/*
 * Looks up ten views of CircleActivity under one root and stores them into its fields. The back
 * and add icons also get debouncing click listeners that call onClick. leftView and addView keep
 * those two views so unbind can detach their listeners after the activity fields are cleared. Each
 * required lookup throws if the id is missing or has another type, so layout ids must match.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.SortView;
import com.garrolin.appcommunity.component.header.CircleBarHeader;
import com.garrolin.appcommunity.component.header.CircleDetailHeader;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

public class CircleActivity_ViewBinding implements Unbinder {
  private CircleActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View leftView;

  /**
   * Kept only so unbind can remove the add icon's click listener.
   */
  private View addView;

  public CircleActivity_ViewBinding(CircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleActivity_ViewBinding(final CircleActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a listener.
    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Looked up once as a plain View and then cast, so the same instance receives both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", CircleBarHeader.class);
    target.viewDetail = Utils.findRequiredViewAsType(source, R.id.viewDetail, "field 'viewDetail'", CircleDetailHeader.class);
    target.viewSort = Utils.findRequiredViewAsType(source, R.id.viewSort, "field 'viewSort'", SortView.class);
  }

  @Override
  public void unbind() {
    CircleActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.ivBg = null;
    target.ivLeft = null;
    target.ivAdd = null;
    target.rlBar = null;
    target.rvList = null;
    target.mFreshView = null;
    target.viewBar = null;
    target.viewDetail = null;
    target.viewSort = null;

    // Listeners are removed after the fields are cleared, through the saved references, because
    // target's fields are already null at this point.
    leftView.setOnClickListener(null);
    leftView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
