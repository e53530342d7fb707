/*
 * Wires BlogBookActivity's three view fields from a root view. Clicks on the close icon and the
 * cancel view go to its onClick, each through a debouncing listener. unbind reverses this once: it
 * nulls the fields, removes the listeners, and throws if called again.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class BlogBookActivity_ViewBinding implements Unbinder {
  private BlogBookActivity target;

  private View[] clickViews;

  public BlogBookActivity_ViewBinding(BlogBookActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BlogBookActivity_ViewBinding(final BlogBookActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    // The cancel view is looked up only for its click; it has no field on the activity.
    clickViews = new View[]{target.ivClose, Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'")};
    for (View view : clickViews) {
      // Both views share the same forwarding, so onClick must tell them apart by view id.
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
    BlogBookActivity target = this.target;
    // target is nulled on the first call, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClose = null;
    target.rvList = null;

    // clickViews is kept only so this loop can detach the listeners.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
