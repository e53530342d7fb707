/*
 * Binds the icon and label of a LibraryAdapter.TabViewHolder, a plain ImageView and TextView under
 * ids iv_tab and tv_tab, and clears them on unbind. It is the only library holder without a poster
 * view.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class LibraryAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.TabViewHolder holder;

  @UiThread
  public LibraryAdapter$TabViewHolder_ViewBinding(LibraryAdapter.TabViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivTab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'ivTab'", ImageView.class);
    holder.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.TabViewHolder holder = this.holder;
    // Throws on a repeat call, since the first call cleared the holder.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivTab = null;
    holder.tvTab = null;
  }
}
