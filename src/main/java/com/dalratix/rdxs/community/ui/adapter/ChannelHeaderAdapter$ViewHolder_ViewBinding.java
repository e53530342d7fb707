package com.dalratix.rdxs.community.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;
import com.dalratix.rdxs.component.MyImageView;

/**
 * Binds ivPoster by id and throws if it is missing or is not a MyImageView.
 */
public class ChannelHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelHeaderAdapter.ViewHolder target;

  public ChannelHeaderAdapter$ViewHolder_ViewBinding(ChannelHeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  public void unbind() {
    ChannelHeaderAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
  }
}
