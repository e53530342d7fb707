/*
 * Fills CommunityFansActivity's four view fields from a root view, defaulting to the window decor
 * view, and clears them in unbind. No click listeners are set here, so unbind only nulls fields.
 * It throws on a second call because target is already null.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

public class CommunityFansActivity_ViewBinding implements Unbinder {
  private CommunityFansActivity target;

  public CommunityFansActivity_ViewBinding(CommunityFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityFansActivity_ViewBinding(final CommunityFansActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
  }
}
