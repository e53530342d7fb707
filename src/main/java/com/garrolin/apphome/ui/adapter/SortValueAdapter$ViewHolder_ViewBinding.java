/*
 * Fills the tvValue field of SortValueAdapter.ViewHolder from an item view and clears it again on
 * unbind. A second unbind on the same object throws, because target is already null.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SortValueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortValueAdapter.ViewHolder target;

  @UiThread
  public SortValueAdapter$ViewHolder_ViewBinding(SortValueAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no such view or it is not a TextView.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortValueAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
  }
}
