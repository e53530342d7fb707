/*
 * Connects the poster and the tvOriginal, tvBook and tvDesc text views of a
 * LibraryAdapter.SixViewHolder to their ids in the item view and disconnects them on unbind. It
 * uses the same fields and ids as the Rec and Line bindings, and only the holder type differs.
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

public class LibraryAdapter$SixViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.SixViewHolder holder;

  @UiThread
  public LibraryAdapter$SixViewHolder_ViewBinding(LibraryAdapter.SixViewHolder holder,
      View source) {
    this.holder = holder;

    // The quoted field description appears only in the exception thrown when a view is missing or
    // of the wrong type.
    holder.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    holder.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    holder.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.SixViewHolder holder = this.holder;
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
