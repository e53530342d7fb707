/*
 * Links a CommonSelectDialog to its views. All three TextViews are required, cast and stored in
 * the dialog's fields, and each one gets a click listener that forwards to onClick. The views are
 * also kept here, so unbind can detach the listeners and clear the dialog's fields.
 */
package com.garrolin.libservice.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class CommonSelectDialog_ViewBinding implements Unbinder {
  private CommonSelectDialog target;

  /**
   * Kept so that unbind can remove the listener even after the dialog's own field has been
   * cleared.
   */
  private View viewTvOption;

  private View viewTvOther;

  private View viewTvCancel;

  @UiThread
  public CommonSelectDialog_ViewBinding(CommonSelectDialog target) {
    this(target, target);
  }

  @UiThread
  public CommonSelectDialog_ViewBinding(final CommonSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and castView throws if that
    // view is not a TextView. The message text names the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    viewTvOption = view;
    // Debouncing drops rapid repeated taps on the option.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onClick'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    viewTvOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSelectDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.tvOther = null;
    target.tvCancel = null;

    viewTvOption.setOnClickListener(null);
    viewTvOption = null;
    viewTvOther.setOnClickListener(null);
    viewTvOther = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
