/*
 * Binds SortNovelAdapter.ViewHolder to six views of a ranked novel row, assigning each view found
 * by id under source to its holder field and setting those six fields back to null in unbind.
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

public class SortNovelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortNovelAdapter.ViewHolder target;

  @UiThread
  public SortNovelAdapter$ViewHolder_ViewBinding(SortNovelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    // Each quoted description only labels the error thrown when a view is missing or of the wrong
    // type; it does not change which view is found.
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.text_author, "field 'textAuthor'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tvNovel'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortNovelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so a repeated unbind stops at the check with
    // IllegalStateException.
    this.target = null;

    target.ivPoster = null;
    target.tvIndex = null;
    target.textAuthor = null;
    target.tvType = null;
    target.tvNovel = null;
    target.tvHot = null;
  }
}
