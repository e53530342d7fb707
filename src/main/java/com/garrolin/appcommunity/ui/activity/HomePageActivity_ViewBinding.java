/*
 * Binds HomePageActivity's view fields by looking up each id in a source view, and sends clicks on
 * five views to the activity's onClick. unbind undoes this by clearing the fields and the click
 * listeners. The one-argument constructor uses the window's decor view as the source. Each
 * clickable view is kept in a field so its listener can be removed later.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.HomePageView;
import com.garrolin.appcommunity.component.header.HomePageHeader;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws.
   */
  private HomePageActivity target;

  private View backClickView;

  private View optionClickView;

  private View backDarkClickView;

  private View addClickView;

  private View llBarClickView;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // The decor view spans the whole window, so any id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before handing the view to onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onClick'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    optionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the required lookup and the type check in one call, for views
    // that have no click binding.
    target.rlBarTrans = Utils.findRequiredViewAsType(source, R.id.rl_bar_trans, "field 'rlBarTrans'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_dark, "field 'ivBackDark' and method 'onClick'");
    target.ivBackDark = Utils.castView(view, R.id.iv_back_dark, "field 'ivBackDark'", ImageView.class);
    backDarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", HomePageHeader.class);
    target.rlBarInfo = Utils.findRequiredViewAsType(source, R.id.rl_bar_info, "field 'rlBarInfo'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'llTab'", RelativeLayout.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.viewHomePage = Utils.findRequiredViewAsType(source, R.id.viewHomePage, "field 'viewHomePage'", HomePageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_bar has no field on the activity, so only its view is kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.ll_bar, "method 'onClick'");
    llBarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so later use sees null
    // rather than a stale view.
    target.ivBack = null;
    target.ivOption = null;
    target.rlBarTrans = null;
    target.ivBackDark = null;
    target.viewBar = null;
    target.rlBarInfo = null;
    target.llTab = null;
    target.rlTabBar = null;
    target.rlBar = null;
    target.viewHomePage = null;
    target.tab = null;
    target.tabBar = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.coordinator = null;
    target.mFreshView = null;
    target.ivAdd = null;

    // Removing the listeners drops the views' references to the target that the anonymous
    // listeners captured.
    backClickView.setOnClickListener(null);
    backClickView = null;
    optionClickView.setOnClickListener(null);
    optionClickView = null;
    backDarkClickView.setOnClickListener(null);
    backDarkClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    llBarClickView.setOnClickListener(null);
    llBarClickView = null;
  }
}
