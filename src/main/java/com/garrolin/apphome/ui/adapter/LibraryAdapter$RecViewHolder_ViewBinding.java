/*
 * Gives a LibraryAdapter.RecViewHolder its poster image and three text views, found by id in the
 * view built from home_item_library_rec. unbind sets all four back to null. The class is
 * instantiated by ButterKnife.bind, which derives this class name from the holder's.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;

public class LibraryAdapter$RecViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.RecViewHolder holder;

  @UiThread
  public LibraryAdapter$RecViewHolder_ViewBinding(LibraryAdapter.RecViewHolder holder, View source) {
    this.holder = holder;

    holder.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    holder.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    holder.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.RecViewHolder holder = this.holder;
    // Only the first unbind succeeds, and later calls throw because the holder reference has been
    // cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivPoster = null;
    holder.tvOriginal = null;
    holder.tvBook = null;
    holder.tvDesc = null;
  }
}
