/*
 * Binds the stroke image and background layout of a style-button row into its holder and clears
 * both on unbind.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class ReadButtonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadButtonAdapter.ViewHolder target;

  @UiThread
  public ReadButtonAdapter$ViewHolder_ViewBinding(ReadButtonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the id is absent or the view has another
    // type.
    target.ivStroke = Utils.findRequiredViewAsType(source, R.id.iv_stroke, "field 'ivStroke'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadButtonAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls both fields so the holder no longer refers to the row views.
    target.ivStroke = null;
    target.rlBg = null;
  }
}
