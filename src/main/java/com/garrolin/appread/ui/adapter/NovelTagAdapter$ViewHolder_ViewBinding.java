/*
 * Stores the single tag text view of a tag row in its holder and clears it on unbind.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class NovelTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NovelTagAdapter.ViewHolder target;

  @UiThread
  public NovelTagAdapter$ViewHolder_ViewBinding(NovelTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming 'tvTag' if the layout lacks that id or the view is
    // not a TextView.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelTagAdapter.ViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
  }
}
