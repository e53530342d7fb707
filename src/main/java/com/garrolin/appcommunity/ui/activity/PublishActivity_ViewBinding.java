/*
 * Binds PublishActivity's header, publish button, photo and tag lists and book text, and routes
 * taps on five views to its onClick. Unbind sets the fields back to null and detaches the click
 * listeners.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.ui.header.AddBlogHeader;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Kept so that unbind can remove the click listeners it set.
   */
  private View[] clickViews;

  public PublishActivity_ViewBinding(PublishActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    target.viewHeader = Utils.findRequiredViewAsType(source, R.id.viewHeader, "field 'viewHeader'", AddBlogHeader.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", MyRecyclerView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", MyRecyclerView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    // The publish and book views reuse the bound fields, while cancel, add-photo and tag are
    // looked up only for clicks. All five ids must exist in the layout.
    clickViews = new View[]{target.tvPublish, target.tvBook, Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'"), Utils.findRequiredView(source, R.id.iv_photo_add, "method 'onClick'"), Utils.findRequiredView(source, R.id.tv_tag, "method 'onClick'")};
    for (View view : clickViews) {
      // Each view gets a debouncing listener, which drops a click that arrives right after
      // another, so a quick double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeader = null;
    target.tvPublish = null;
    target.rvPhotos = null;
    target.rvTags = null;
    target.tvBook = null;

    // The listeners capture the activity, so they are cleared to stop the views from holding it.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
