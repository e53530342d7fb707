/*
 * Binds a CommunityFollowActivity's title bar, tab indicator and ViewPager from a view tree, and
 * clears those fields again on unbind.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libservice.component.common.BarView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityFollowActivity_ViewBinding implements Unbinder {
  private CommunityFollowActivity target;

  /**
   * With no view given, the window's decor view is the search root, so the activity's content
   * layout must already be set when this runs.
   */
  public CommunityFollowActivity_ViewBinding(CommunityFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityFollowActivity_ViewBinding(final CommunityFollowActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // missing any of these three ids fails here rather than later with a null field.
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommunityFollowActivity target = this.target;
    // A second unbind throws. The target reference is dropped first so this object no longer holds
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.tab = null;
    target.viewPager = null;
  }
}
