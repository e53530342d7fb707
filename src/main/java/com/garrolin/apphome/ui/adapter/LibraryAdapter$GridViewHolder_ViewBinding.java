/*
 * Wires the poster view of a LibraryAdapter.GridViewHolder to R.id.iv_poster in the item view and
 * releases it on unbind. The holder's ButterKnife.bind call locates this class from the holder's
 * class name.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;

public class LibraryAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.GridViewHolder holder;

  @UiThread
  public LibraryAdapter$GridViewHolder_ViewBinding(LibraryAdapter.GridViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws if the id is missing or the view is not a MyImageView.
    holder.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.GridViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivPoster = null;
  }
}
