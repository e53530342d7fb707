/*
 * Connects SortValueDialog's viewCard and rvList fields to the views with ids viewCard and rv_list
 * under a source view. unbind clears them again. The one-argument constructor passes the dialog
 * itself as the source.
 */
package com.garrolin.apphome.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class SortValueDialog_ViewBinding implements Unbinder {
  private SortValueDialog target;

  @UiThread
  public SortValueDialog_ViewBinding(SortValueDialog target) {
    this(target, target);
  }

  @UiThread
  public SortValueDialog_ViewBinding(SortValueDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // field name goes into the message.
    target.viewCard = Utils.findRequiredViewAsType(source, R.id.viewCard, "field 'viewCard'", CardView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortValueDialog target = this.target;
    // A second unbind throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCard = null;
    target.rvList = null;
  }
}
