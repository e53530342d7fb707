/*
 * Binds SortFragment's view fields: the constructor looks up each view in source by id, casts it
 * to the field's type and assigns it to the target, and unbind clears those fields and the target.
 * A binding can be unbound only once.
 */
package com.garrolin.apphome.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.apphome.component.header.SortHeader;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  @UiThread
  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong type, with a message naming the field.
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", MyRecyclerView.class);
    target.rvParams = Utils.findRequiredViewAsType(source, R.id.rv_params, "field 'rvParams'", MyRecyclerView.class);
    target.headerSort = Utils.findRequiredViewAsType(source, R.id.headerSort, "field 'headerSort'", SortHeader.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    // mLine is a plain View, so no type cast is needed.
    target.mLine = Utils.findRequiredView(source, R.id.view_line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment target = this.target;
    if (target == null) {
      // A second unbind fails here because target was already set to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvTab = null;
    target.rvParams = null;
    target.headerSort = null;
    target.rvList = null;
    target.mFreshView = null;
    target.stateView = null;
    target.mLine = null;
  }
}
