/*
 * Connects a RepoAdapter.ViewHolder to its row views: the constructor finds four views by id in
 * source and stores them in the holder's fields, unbind clears them again, and ButterKnife.bind in
 * the holder's constructor finds this class by its name.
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

public class RepoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepoAdapter.ViewHolder target;

  @UiThread
  public RepoAdapter$ViewHolder_ViewBinding(RepoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw IllegalStateException, with the
    // quoted field name in its message.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvInfo = null;
  }
}
