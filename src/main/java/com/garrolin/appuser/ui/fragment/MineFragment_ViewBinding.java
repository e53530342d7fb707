/*
 * Binds MineFragment's view fields to its layout and connects the clickable views to the
 * fragment's onClick. The constructor looks up each view by id, checks its type and stores it in
 * the fragment's field. For each of the fifteen clickable views, it also keeps the view in one of
 * this class's own view fields and installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind undoes both steps: it nulls the fragment's fields, removes each listener
 * and drops the kept views. A second call throws.
 */
package com.garrolin.appuser.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.LevelView;
import com.garrolin.libservice.component.user.VipView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind. A null value marks the bindings as already
   * cleared.
   */
  private MineFragment target;

  /**
   * The fifteen view fields keep the clickable views, so unbind can remove their listeners after
   * the fragment's own fields have been nulled.
   */
  private View view7993;

  private View view7997;

  private View view8015;

  private View view7480;

  private View view8112;

  private View view8054;

  private View view8056;

  private View view8062;

  private View view8016;

  private View view7032;

  private View view8051;

  private View view7496;

  private View view7754;

  private View view7038;

  private View view8026;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast into the fragment field,
    // kept, and then given a listener.
    View view;
    // No listener here: the header's click handler is set by the fragment in initListener, not
    // through onClick.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error. castView then checks the type separately, because
    // the plain View is still needed for the listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view8026 = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // processes its next posted message, so a quick double tap opens a route once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same fragment method, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    view8016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", MyImageView.class);
    view7032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llContent, tvCoin, tvCoupon, tvMonth and tvRec are display-only, so they use the single-step
    // find-and-cast with no kept view.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    view7993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", SuperTextView.class);
    view7997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", SuperTextView.class);
    view8056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", SuperTextView.class);
    view8015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest' and method 'onClick'");
    target.tvSuggest = Utils.castView(view, R.id.tv_suggest, "field 'tvSuggest'", SuperTextView.class);
    view8062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe, "field 'tvSafe' and method 'onClick'");
    target.tvSafe = Utils.castView(view, R.id.tv_safe, "field 'tvSafe'", SuperTextView.class);
    view8051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", SuperTextView.class);
    view8054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout gets no click listener; the fragment attaches its pull-to-refresh
    // listener in initListener.
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.levelView, "field 'levelView' and method 'onClick'");
    target.levelView = Utils.castView(view, R.id.levelView, "field 'levelView'", LevelView.class);
    view7480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipView, "field 'vipView' and method 'onClick'");
    target.vipView = Utils.castView(view, R.id.vipView, "field 'vipView'", VipView.class);
    view8112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are display-only. The fragment's onMsg toggles ivMessageMore, tvMsgNum and
    // rlMessageNum to draw the unread badge.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivMessageMore = Utils.findRequiredViewAsType(source, R.id.iv_message_more, "field 'ivMessageMore'", ImageView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.rlMessageNum = Utils.findRequiredViewAsType(source, R.id.rl_message_num, "field 'rlMessageNum'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onClick'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    view7496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The whole rl_msg row takes the click, while the badge container rl_message_num inside it is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    view7754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view7038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the check and the clearing work on one value. Calling
    // unbind twice throws here.
    MineFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field work, so any later unbind call hits the check above.
    this.target = null;

    // Nulling each field keeps the fragment from holding layout views after unbinding.
    target.ivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvCoin = null;
    target.tvCoupon = null;
    target.tvMonth = null;
    target.tvRec = null;
    target.ivBanner = null;
    target.llContent = null;
    target.tvCharge = null;
    target.tvCode = null;
    target.tvSign = null;
    target.tvHistory = null;
    target.tvSuggest = null;
    target.tvSafe = null;
    target.tvSetting = null;
    target.mFreshView = null;
    target.levelView = null;
    target.vipView = null;
    target.ivBg = null;
    target.ivMessageMore = null;
    target.tvMsgNum = null;
    target.rlMessageNum = null;
    target.llAccount = null;
    target.rlMsg = null;
    target.ivEdit = null;

    // Each anonymous listener captures the fragment. Removing the listeners breaks the link from
    // the views back to the fragment, and nulling the kept views releases them from this object.
    view8026.setOnClickListener(null);
    view8026 = null;
    view8016.setOnClickListener(null);
    view8016 = null;
    view7032.setOnClickListener(null);
    view7032 = null;
    view7993.setOnClickListener(null);
    view7993 = null;
    view7997.setOnClickListener(null);
    view7997 = null;
    view8056.setOnClickListener(null);
    view8056 = null;
    view8015.setOnClickListener(null);
    view8015 = null;
    view8062.setOnClickListener(null);
    view8062 = null;
    view8051.setOnClickListener(null);
    view8051 = null;
    view8054.setOnClickListener(null);
    view8054 = null;
    view7480.setOnClickListener(null);
    view7480 = null;
    view8112.setOnClickListener(null);
    view8112 = null;
    view7496.setOnClickListener(null);
    view7496 = null;
    view7754.setOnClickListener(null);
    view7754 = null;
    view7038.setOnClickListener(null);
    view7038 = null;
  }
}
