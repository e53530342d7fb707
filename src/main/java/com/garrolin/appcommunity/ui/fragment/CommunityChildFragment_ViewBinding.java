/*
 * Binds the list and state views of a CommunityChildFragment's layout into its fields, and unbind
 * nulls them again so the fragment keeps no references to those views once it is called.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class CommunityChildFragment_ViewBinding implements Unbinder {
  private CommunityChildFragment target;

  @UiThread
  public CommunityChildFragment_ViewBinding(CommunityChildFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind throws instead of touching the
    // fragment a second time.
    this.target = null;

    target.rvList = null;
    target.stateView = null;
  }
}
