/*
 * Connects SettingActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's field and routes clicks on five views to SettingActivity.onClick, and unbind
 * reverses all of this. The one-argument constructor binds against the window's decor view, so the
 * content view must already be set. The five clickable views are kept here so their listeners can
 * be removed later. The push switch is bound without a click handler, and tv_clear_listen is bound
 * for clicks only, with no field.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.garrolin.appuser.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  private View purchaseView;

  private View aboutView;

  private View clearView;

  private View logoutView;

  private View clearListenView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // the method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase' and method 'onClick'");
    target.tvPurchase = Utils.castView(view, R.id.tv_purchase, "field 'tvPurchase'", SuperTextView.class);
    purchaseView = view;
    // The debouncing listener filters rapid repeat taps before forwarding, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", SuperTextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", SuperTextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClick'");
    target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only assigned to the field; its changes are handled by the listener set in
    // SettingActivity.initData.
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'ivPush'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_listen, "method 'onClick'");
    clearListenView = view;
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
    SettingActivity target = this.target;
    // A second unbind call throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPurchase = null;
    target.tvAbout = null;
    target.tvClear = null;
    target.tvOut = null;
    target.ivPush = null;

    // Removing the listeners drops the anonymous classes that hold a reference back to the
    // activity.
    purchaseView.setOnClickListener(null);
    purchaseView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    clearListenView.setOnClickListener(null);
    clearListenView = null;
  }
}
