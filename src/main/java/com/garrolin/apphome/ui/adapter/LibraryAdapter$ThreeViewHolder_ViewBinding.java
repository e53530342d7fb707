/*
 * Gives a LibraryAdapter.ThreeViewHolder its single MyImageView from R.id.iv_poster and takes it
 * away on unbind, which may run only once. ButterKnife.bind locates this class through the holder
 * class's name.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;

public class LibraryAdapter$ThreeViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.ThreeViewHolder holder;

  @UiThread
  public LibraryAdapter$ThreeViewHolder_ViewBinding(LibraryAdapter.ThreeViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws at construction if the item view lacks this id or holds another view type.
    holder.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.ThreeViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivPoster = null;
  }
}
