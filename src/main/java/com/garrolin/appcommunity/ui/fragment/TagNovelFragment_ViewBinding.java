/*
 * Binds TagNovelFragment's list and state view when constructed and nulls them in unbind, which
 * works only once per binding.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class TagNovelFragment_ViewBinding implements Unbinder {
  private TagNovelFragment target;

  /**
   * A missing rvList or stateView id throws here.
   */
  public TagNovelFragment_ViewBinding(TagNovelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType checks the view's class too, so a view of another type under this id
    // fails here, not at first use.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    TagNovelFragment target = this.target;
    // A second unbind throws. Nulling the fields releases the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
  }
}
