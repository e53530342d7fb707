/*
 * Binds the two views of a SortParamAdapter.ViewHolder from its item view by resource id, and
 * clears them again on unbind. The constructor fails at once if either id is missing from the
 * layout. unbind may run only once, because a second call throws.
 */
package com.dalratix.rdxs.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;

public class SortParamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortParamAdapter.ViewHolder target;

  public SortParamAdapter$ViewHolder_ViewBinding(SortParamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    SortParamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.viewLine = null;
  }
}
