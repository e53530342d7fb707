/*
 * Binds the poster and four text views of a LibraryAdapter.LinearViewHolder from its item view and
 * clears them on unbind. Unlike the other library layouts it also needs R.id.tv_info, so the view
 * inflated from home_item_library_linear must hold that id.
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

public class LibraryAdapter$LinearViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.LinearViewHolder holder;

  @UiThread
  public LibraryAdapter$LinearViewHolder_ViewBinding(LibraryAdapter.LinearViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    holder.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    holder.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    holder.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.LinearViewHolder holder = this.holder;
    // The holder reference is nulled before the fields, so any later unbind call fails this check.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling the fields drops the holder's references to the views.
    holder.ivPoster = null;
    holder.tvBook = null;
    holder.tvDesc = null;
    holder.tvInfo = null;
    holder.tvOriginal = null;
  }
}
