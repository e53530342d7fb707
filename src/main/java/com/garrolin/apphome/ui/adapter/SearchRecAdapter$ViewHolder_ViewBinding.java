/*
 * Connects SearchRecAdapter.ViewHolder to its rank number, cover, title and detail views, storing
 * each one found by id under source in the holder and clearing all four in unbind.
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

public class SearchRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchRecAdapter.ViewHolder target;

  @UiThread
  public SearchRecAdapter$ViewHolder_ViewBinding(SearchRecAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or mistyped view throws IllegalStateException
    // naming its field, and the later fields stay unset.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tvNovel'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.tvIndex = null;
    target.ivPoster = null;
    target.tvNovel = null;
    target.tvAuthor = null;
  }
}
