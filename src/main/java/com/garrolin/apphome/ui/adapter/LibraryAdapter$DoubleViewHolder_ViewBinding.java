/*
 * Attaches the single poster view of a LibraryAdapter.DoubleViewHolder from its item view and
 * detaches it on unbind. ButterKnife.bind in that holder's constructor finds this class by the
 * holder class's name.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;

public class LibraryAdapter$DoubleViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.DoubleViewHolder holder;

  @UiThread
  public LibraryAdapter$DoubleViewHolder_ViewBinding(LibraryAdapter.DoubleViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.DoubleViewHolder holder = this.holder;
    // A second unbind throws, because the first call already cleared the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivPoster = null;
  }
}
