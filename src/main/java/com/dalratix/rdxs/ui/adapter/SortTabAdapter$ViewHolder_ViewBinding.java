/*
 * Binds the background ImageView and type TextView of a SortTabAdapter.ViewHolder by resource id,
 * and later clears them. The constructor throws if either view is missing or has the wrong type.
 * unbind nulls both fields and throws if it has already run once.
 */
package com.dalratix.rdxs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;

public class SortTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortTabAdapter.ViewHolder target;

  public SortTabAdapter$ViewHolder_ViewBinding(SortTabAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    SortTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvType = null;
  }
}
