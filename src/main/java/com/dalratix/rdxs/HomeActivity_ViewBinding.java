/*
 * Binds HomeActivity's four tab views. Each view gets a debounced click listener that forwards to
 * target.onClick, and the same four views fill target.mTabViews. unbind reverses both and may run
 * only once.
 */
package com.dalratix.rdxs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View shelfTabView;

  private View libraryTabView;

  private View communityTabView;

  private View mineTabView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws if an id is missing from source, so the layout must contain all
   * four tabs. The one-argument constructor uses the window's decor view as source.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_shelf, "method 'onClick'");
    shelfTabView = view;
    // ButterKnife's DebouncingOnClickListener ignores extra clicks that arrive within the same
    // frame, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_library, "method 'onClick'");
    libraryTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community, "method 'onClick'");
    communityTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "method 'onClick'");
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The list order shelf, library, community, mine gives HomeActivity its tab indexes 0 to 3.
    // listFilteringNull removes nothing here, because a required view is never null.
    target.mTabViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.tv_shelf, "field 'mTabViews'"), 
        Utils.findRequiredView(source, R.id.tv_library, "field 'mTabViews'"), 
        Utils.findRequiredView(source, R.id.tv_community, "field 'mTabViews'"), 
        Utils.findRequiredView(source, R.id.tv_mine, "field 'mTabViews'"));
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws because the first call cleared target. The listeners are removed so
    // the views no longer point back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabViews = null;

    shelfTabView.setOnClickListener(null);
    shelfTabView = null;
    libraryTabView.setOnClickListener(null);
    libraryTabView = null;
    communityTabView.setOnClickListener(null);
    communityTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
  }
}
