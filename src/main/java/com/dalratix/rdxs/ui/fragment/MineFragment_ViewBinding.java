/*
 * Connects a MineFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required id under source, checks its type and stores it in the
 * matching target field. For fifteen of them it also attaches a debounced listener that forwards
 * every click to target.onClick. Those fifteen views are also kept in the private view fields
 * here, because unbind must reach them to detach their listeners after the target's fields are
 * cleared. The constructor runs once before unbind, and unbind may run only once.
 */
package com.dalratix.rdxs.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.component.LevelView;
import com.dalratix.rdxs.component.MyImageView;
import com.dalratix.rdxs.component.VipView;
import com.garrolin.libservice.component.HeaderView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

/**
 * Implements Unbinder so the fragment's owner can release every binding through a single unbind
 * call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as a second call.
   */
  private MineFragment target;

  /**
   * Each view field below holds one clickable view from the constructor, kept only so unbind can
   * remove its listener; none is read anywhere else in this class.
   */
  private View view7f080954;

  private View view7f08093b;

  private View view7f080620;

  private View view7f080920;

  private View view7f080921;

  private View view7f080984;

  private View view7f080939;

  private View view7f08098a;

  private View view7f080977;

  private View view7f08097f;

  private View view7f080671;

  private View view7f0809e9;

  private View view7f080689;

  private View view7f0807f5;

  private View view7f080629;

  /**
   * source is the root to search. Every lookup below is required, so a layout that lacks one of
   * these ids, or holds it with the wrong class, fails here instead of leaving a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it carries the found view from the lookup to the cast, the
    // saved field and the listener.
    View view;
    // findRequiredViewAsType does the lookup and the type check in one step for views that need no
    // listener; the quoted text only labels the field in the error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    // Clickable views are looked up untyped first, so the same View reference can be cast into the
    // target field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f080954 = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled clicks, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share target.onClick and pass the clicked view, so the fragment has
        // to tell them apart itself, for example by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    view7f08093b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four text views only display values and get no listener, so they have no saved field
    // here.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    // ivBanner is bound as MyImageView; a plain ImageView under this id would fail the cast.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", MyImageView.class);
    view7f080620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    view7f080920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here several rows are bound as SuperTextView, and each gets the same forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", SuperTextView.class);
    view7f080921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", SuperTextView.class);
    view7f080984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", SuperTextView.class);
    view7f080939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest' and method 'onClick'");
    target.tvSuggest = Utils.castView(view, R.id.tv_suggest, "field 'tvSuggest'", SuperTextView.class);
    view7f08098a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe, "field 'tvSafe' and method 'onClick'");
    target.tvSafe = Utils.castView(view, R.id.tv_safe, "field 'tvSafe'", SuperTextView.class);
    view7f080977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", SuperTextView.class);
    view7f08097f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is bound without a click listener.
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.levelView, "field 'levelView' and method 'onClick'");
    target.levelView = Utils.castView(view, R.id.levelView, "field 'levelView'", LevelView.class);
    view7f080671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipView, "field 'vipView' and method 'onClick'");
    target.vipView = Utils.castView(view, R.id.vipView, "field 'vipView'", VipView.class);
    view7f0809e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message icon and count views are plain fields; only the rl_msg container below receives
    // clicks.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivMessageMore = Utils.findRequiredViewAsType(source, R.id.iv_message_more, "field 'ivMessageMore'", ImageView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.rlMessageNum = Utils.findRequiredViewAsType(source, R.id.rl_message_num, "field 'rlMessageNum'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onClick'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    view7f080689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    view7f0807f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivEdit is the last binding; its view is saved like the others so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view7f080629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references first and then detaches each saved listener. A second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the guard above even if a later step
    // throws.
    this.target = null;

    // All twenty-six target fields are set to null so the fragment drops its views; any later use
    // of them in the fragment reads null.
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

    // Passing null removes the debounced listener, so the view no longer holds the anonymous class
    // that captured target; the saved field is then cleared.
    view7f080954.setOnClickListener(null);
    view7f080954 = null;
    view7f08093b.setOnClickListener(null);
    view7f08093b = null;
    view7f080620.setOnClickListener(null);
    view7f080620 = null;
    view7f080920.setOnClickListener(null);
    view7f080920 = null;
    view7f080921.setOnClickListener(null);
    view7f080921 = null;
    view7f080984.setOnClickListener(null);
    view7f080984 = null;
    view7f080939.setOnClickListener(null);
    view7f080939 = null;
    view7f08098a.setOnClickListener(null);
    view7f08098a = null;
    view7f080977.setOnClickListener(null);
    view7f080977 = null;
    view7f08097f.setOnClickListener(null);
    view7f08097f = null;
    view7f080671.setOnClickListener(null);
    view7f080671 = null;
    view7f0809e9.setOnClickListener(null);
    view7f0809e9 = null;
    view7f080689.setOnClickListener(null);
    view7f080689 = null;
    view7f0807f5.setOnClickListener(null);
    view7f0807f5 = null;
    view7f080629.setOnClickListener(null);
    view7f080629 = null;
  }
}
