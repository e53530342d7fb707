/*
 * ButterKnife binding for ChannelHeaderAdapter.ViewHolder: the constructor keeps the target and
 * fills its ivPoster from the source view, and unbind releases both.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import android.widget.ImageView;

/**
 * Binds ivPoster by id and throws if it is missing or is not a ImageView.
 */
public class ChannelHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelHeaderAdapter.ViewHolder target;

  public ChannelHeaderAdapter$ViewHolder_ViewBinding(ChannelHeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChannelHeaderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a second unbind throws instead of running again.
    this.target = null;

    target.ivPoster = null;
  }
}
