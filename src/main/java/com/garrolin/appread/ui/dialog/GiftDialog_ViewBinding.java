/*
 * Looks up GiftDialog's views in a source view as soon as the binding is built and stores them
 * into the dialog's fields. Because the one-argument constructor passes the dialog itself as the
 * source, GiftDialog must be a View whose own tree holds every id used here. Each lookup is
 * required, so a missing id or a view of the wrong type throws during construction, naming the
 * field in the message. The binding keeps the dialog and the clickable views until unbind, which
 * may run only once: it nulls the dialog's fields, removes the listeners and drops its own
 * references.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

/**
 * Binds GiftDialog's views by id and routes clicks on six of them to GiftDialog.onClick.
 */
public class GiftDialog_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live; unbind sets it to null and uses that to detect a
   * second call.
   */
  private GiftDialog target;

  /**
   * Clickable views are held here, apart from the dialog's fields, so unbind can detach their
   * listeners.
   */
  private View tvBalanceView;
  private View ivLessView;
  private View tvCountView;
  private View ivMoreView;
  private View rlChargeView;
  private View tvGoView;

  public GiftDialog_ViewBinding(GiftDialog target) {
    this(target, target);
  }

  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done in two steps so the raw view can be kept for unbinding and also
    // typed for the dialog's field.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    // The butterknife debouncing listener drops rapid repeat clicks before forwarding the click to
    // onClick with the clicked view, so one handler can branch on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field, with no click handling, are found and cast in one call, and no
    // reference to them is kept here.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_less, "field 'ivLess' and method 'onClick'");
    target.ivLess = Utils.castView(view, R.id.iv_less, "field 'ivLess'", ImageView.class);
    ivLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onClick'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    tvCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvTab is bound between tvGo and rlCharge; lookups are independent of one another, so their
    // order affects only which missing id is reported first.
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rvTab, "field 'rvTab'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_charge, "field 'rlCharge' and method 'onClick'");
    target.rlCharge = Utils.castView(view, R.id.rl_charge, "field 'rlCharge'", RelativeLayout.class);
    rlChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftDialog target = this.target;
    // A second unbind fails here instead of clearing a dialog that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields stops it from holding views after unbind; any later use of these
    // fields in the dialog will see null.
    target.tvBalance = null;
    target.rvList = null;
    target.ivBg = null;
    target.tvItem = null;
    target.tvTip = null;
    target.rlOther = null;
    target.rlContent = null;
    target.tvType = null;
    target.ivLess = null;
    target.tvCount = null;
    target.ivMore = null;
    target.tvGo = null;
    target.rvTab = null;
    target.rlCharge = null;
    target.tvInfo = null;

    // Each listener captures the dialog, so clearing it from its view releases that reference
    // along with the view itself.
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    ivLessView.setOnClickListener(null);
    ivLessView = null;
    tvCountView.setOnClickListener(null);
    tvCountView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    rlChargeView.setOnClickListener(null);
    rlChargeView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
