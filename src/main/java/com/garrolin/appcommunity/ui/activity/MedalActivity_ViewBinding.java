/*
 * Binds MedalActivity's title bar, count text, medal list and state view from a view tree, and
 * sets them back to null on unbind.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

public class MedalActivity_ViewBinding implements Unbinder {
  private MedalActivity target;

  /**
   * Searches the window's decor view, so the content layout must already be in place.
   */
  public MedalActivity_ViewBinding(MedalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedalActivity_ViewBinding(final MedalActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view is of another type, so a
    // layout that lacks one of these four ids fails here.
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    MedalActivity target = this.target;
    // Unbinding twice throws. The target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.tvCount = null;
    target.rvList = null;
    target.stateView = null;
  }
}
