/*
 * Connects the three view fields of BlogTagAdapter.ViewHolder, a TagImageView and two TextViews,
 * to views in item_blog_tag, and clears them on unbind. The holder's ButterKnife.bind call
 * supplies the item view as source.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.TagImageView;

/**
 * Fills BlogTagAdapter.ViewHolder's fields by id. A missing view or wrong type throws.
 */
public class BlogTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogTagAdapter.ViewHolder target;

  public BlogTagAdapter$ViewHolder_ViewBinding(BlogTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only the item view. A missing id throws before the holder's constructor
    // returns.
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.viewTag, "field 'viewTag'", TagImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogTagAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor must also be cleared here.
    target.viewTag = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
