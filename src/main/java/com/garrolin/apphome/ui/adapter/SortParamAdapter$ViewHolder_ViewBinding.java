/*
 * Links SortParamAdapter.ViewHolder to its tab text and underline, storing both views found under
 * source and clearing them and the held target in unbind.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SortParamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortParamAdapter.ViewHolder target;

  @UiThread
  public SortParamAdapter$ViewHolder_ViewBinding(SortParamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // view_line is fetched with findRequiredView and no type check because viewLine is a plain
    // View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SortParamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.viewLine = null;
  }
}
