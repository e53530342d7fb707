/*
 * Binds each header field to its view by id and sends poster taps to BlogHeader.onClick. Unbind
 * sets every field to null, removes the poster's click listener, and throws if called twice. The
 * poster view is kept in its own field because unbind still needs it after the target's fields are
 * cleared.
 */
package com.garrolin.appcommunity.ui.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.FollowButton;
import com.garrolin.appcommunity.component.SortView;
import com.garrolin.appcommunity.component.TagView;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.garrolin.libservice.component.HeaderView;

public class BlogHeader_ViewBinding implements Unbinder {
  private BlogHeader target;

  /**
   * Keeps the poster view so unbind can remove its click listener.
   */
  private View view7f08064c;

  public BlogHeader_ViewBinding(BlogHeader target) {
    // The header itself is the root, so ids are searched in its own layout.
    this(target, target);
  }

  public BlogHeader_ViewBinding(final BlogHeader target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", FollowButton.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.nglImages = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nglImages'", NineGridImageView.class);
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.viewTag, "field 'viewTag'", TagView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.viewSort = Utils.findRequiredViewAsType(source, R.id.viewSort, "field 'viewSort'", SortView.class);
    // Looked up once, then used both as the ivPoster field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster' and method 'onClick'");
    target.ivPoster = Utils.castView(view, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    view7f08064c = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap opens only one preview.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BlogHeader target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.viewFollow = null;
    target.tvContent = null;
    target.nglImages = null;
    target.viewTag = null;
    target.tvCount = null;
    target.viewSort = null;
    target.ivPoster = null;

    // Removing the listener stops later taps from calling onClick on an unbound header.
    view7f08064c.setOnClickListener(null);
    view7f08064c = null;
  }
}
