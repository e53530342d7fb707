/*
 * Connects ChargeActivity's view fields to the inflated layout and routes its four clickable views
 * to ChargeActivity.onClick. The constructor looks up each id under source, checks its type and
 * assigns the field, and fails if a required view is missing. The clickable views are also kept in
 * fields so unbind can detach their listeners. After unbind the activity's fields are null, and a
 * second call throws.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  private View viewRlWx;

  private View viewRlAli;

  private View viewTvCharge;

  private View viewTvSpecialDetail;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // Searches the window's decor view, so it must be created after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found once, cast into the target field, stored
    // for unbind, then given a listener.
    View view;
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    viewRlWx = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a quick double tap on a row or
    // on the charge button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onClick'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    viewRlAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    viewTvCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSpecialLeft = Utils.findRequiredViewAsType(source, R.id.tv_special_left, "field 'tvSpecialLeft'", TextView.class);
    target.tvSpecialTo = Utils.findRequiredViewAsType(source, R.id.tv_special_to, "field 'tvSpecialTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_special_detail, "field 'tvSpecialDetail' and method 'onClick'");
    target.tvSpecialDetail = Utils.castView(view, R.id.tv_special_detail, "field 'tvSpecialDetail'", TextView.class);
    viewTvSpecialDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSpecial = Utils.findRequiredViewAsType(source, R.id.rl_special, "field 'rlSpecial'", LinearLayout.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
  }

  /**
   * The target is copied to a local and this.target cleared before any other work, so a repeated
   * call fails at the guard instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.tvBalance = null;
    target.tvCoin = null;
    target.rvList = null;
    target.mFreshView = null;
    target.rlWx = null;
    target.rlAli = null;
    target.tvCharge = null;
    target.tvSpecialLeft = null;
    target.tvSpecialTo = null;
    target.tvSpecialDetail = null;
    target.rlSpecial = null;
    target.tvAction = null;

    // Each anonymous listener captures target, so the listeners are removed to keep the views from
    // holding the activity after unbinding.
    viewRlWx.setOnClickListener(null);
    viewRlWx = null;
    viewRlAli.setOnClickListener(null);
    viewRlAli = null;
    viewTvCharge.setOnClickListener(null);
    viewTvCharge = null;
    viewTvSpecialDetail.setOnClickListener(null);
    viewTvSpecialDetail = null;
  }
}
