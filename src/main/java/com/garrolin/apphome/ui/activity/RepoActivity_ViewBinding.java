/*
 * Looks up RepoActivity's five view fields in a root view and sends clicks on tv_params to the
 * activity's onClick through a debouncing listener; unbind clears all of these again. The
 * one-argument constructor uses the window's decor view as the root, so it only works after the
 * content view is set. Each lookup throws if the id is missing or the view has the wrong type.
 * unbind works once: a second call throws because target has already been cleared.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;

public class RepoActivity_ViewBinding implements Unbinder {
  private RepoActivity target;

  /**
   * Kept here so that unbind can remove the click listener even after the activity's own tvParams
   * field has been set to null.
   */
  private View tvParamsView;

  @UiThread
  public RepoActivity_ViewBinding(RepoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepoActivity_ViewBinding(final RepoActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_params, "field 'tvParams' and method 'onClick'");
    target.tvParams = Utils.castView(view, R.id.tv_params, "field 'tvParams'", TextView.class);
    tvParamsView = view;
    // The debouncing listener filters out rapid repeat clicks before it forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlParams = Utils.findRequiredViewAsType(source, R.id.rl_params, "field 'rlParams'", RelativeLayout.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepoActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mFreshView = null;
    target.tvParams = null;
    target.rlParams = null;
    target.barView = null;

    tvParamsView.setOnClickListener(null);
    tvParamsView = null;
  }
}
