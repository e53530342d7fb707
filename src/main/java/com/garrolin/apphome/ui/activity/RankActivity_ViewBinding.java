/*
 * Finds RankActivity's seven annotated views by id inside a source view, which defaults to the
 * window's decor view, and assigns them to its fields. It also wires the back button to
 * target.onClick. Each lookup throws if a view is missing or of the wrong type. unbind nulls every
 * field, detaches the click listener and rejects a second call.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.apphome.component.header.SortHeader;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  /**
   * The back view is kept here so that unbind can remove its listener after the target's fields
   * are nulled.
   */
  private View ivBackView;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both bindings
    // in the thrown error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener collapses rapid repeated clicks, so finish is not triggered several
    // times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", MyRecyclerView.class);
    target.rvParams = Utils.findRequiredViewAsType(source, R.id.rv_params, "field 'rvParams'", MyRecyclerView.class);
    target.headerSort = Utils.findRequiredViewAsType(source, R.id.headerSort, "field 'headerSort'", SortHeader.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvTab = null;
    target.rvParams = null;
    target.headerSort = null;
    target.rvList = null;
    target.mFreshView = null;
    target.stateView = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
