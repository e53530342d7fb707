/*
 * Looks up the four views ChaptersActivity uses, assigns them to its fields, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, while the
 * other searches any given root, so the layout must already be inflated there.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

public class ChaptersActivity_ViewBinding implements Unbinder {
  private ChaptersActivity target;

  @UiThread
  public ChaptersActivity_ViewBinding(ChaptersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaptersActivity_ViewBinding(ChaptersActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type, so
    // a layout mismatch fails at bind time instead of as a null later.
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaptersActivity target = this.target;
    // The stored target is nulled before the views, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
  }
}
