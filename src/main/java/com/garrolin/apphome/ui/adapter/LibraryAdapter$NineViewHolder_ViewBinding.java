/*
 * Looks up the poster, tvBook, tvOriginal and tvDesc views of a LibraryAdapter.NineViewHolder in
 * the view inflated from home_item_library_nine and stores them on the holder. unbind reverses
 * this. ButterKnife.bind in the holder's constructor reaches this class by name.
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

public class LibraryAdapter$NineViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.NineViewHolder holder;

  @UiThread
  public LibraryAdapter$NineViewHolder_ViewBinding(LibraryAdapter.NineViewHolder holder,
      View source) {
    this.holder = holder;

    // A missing id or wrong view type throws here, when the holder is created, rather than later
    // when convertItem writes to the fields.
    holder.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    holder.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    holder.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.NineViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivPoster = null;
    holder.tvBook = null;
    holder.tvOriginal = null;
    holder.tvDesc = null;
  }
}
