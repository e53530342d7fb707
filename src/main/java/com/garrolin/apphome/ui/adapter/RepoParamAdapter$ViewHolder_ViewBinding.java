/*
 * Connects RepoParamAdapter.ViewHolder to its single text view, storing tv_item found under source
 * in tvItem and dropping that reference in unbind.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class RepoParamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepoParamAdapter.ViewHolder target;

  @UiThread
  public RepoParamAdapter$ViewHolder_ViewBinding(RepoParamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepoParamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before the field is cleared, so any later unbind call stops at the
    // check above with IllegalStateException.
    this.target = null;

    target.tvItem = null;
  }
}
