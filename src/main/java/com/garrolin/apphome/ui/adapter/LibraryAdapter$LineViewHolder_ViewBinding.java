/*
 * Fills the poster and the tvOriginal, tvBook and tvDesc view fields of a
 * LibraryAdapter.LineViewHolder from the item view passed in. unbind sets them back to null, so
 * the holder stops referencing the views. ButterKnife.bind reaches this class through the holder's
 * class name.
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

public class LibraryAdapter$LineViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.LineViewHolder holder;

  @UiThread
  public LibraryAdapter$LineViewHolder_ViewBinding(LibraryAdapter.LineViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if its id is absent or the view has another type, and the quoted text
    // names the field in that error.
    holder.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    holder.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    holder.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.LineViewHolder holder = this.holder;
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
