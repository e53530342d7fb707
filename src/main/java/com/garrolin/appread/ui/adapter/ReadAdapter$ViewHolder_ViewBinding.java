/*
 * Wires the views of one scrolling reading page into the page holder and clears them on unbind.
 * These are the content image, tool bar, segment line, dot container and three text views.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class ReadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadAdapter.ViewHolder target;

  @UiThread
  public ReadAdapter$ViewHolder_ViewBinding(ReadAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws an IllegalStateException naming the field if the id is missing or
    // the view has another class.
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
    // The segment line is fetched without a type because its field is a plain View, so no cast
    // check is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the already-cleared check.
    this.target = null;

    // All eight fields are nulled so the holder stops referencing the page views.
    target.ivContent = null;
    target.tvMonth = null;
    target.tvReward = null;
    target.tvRed = null;
    target.rlContent = null;
    target.llTools = null;
    target.viewLine = null;
    target.llDot = null;
  }
}
