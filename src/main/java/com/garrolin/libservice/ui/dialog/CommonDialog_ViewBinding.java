/*
 * Attaches a CommonDialog to its views. It fills the four TextView fields and routes clicks on the
 * cancel and confirm views to the dialog's onClick. unbind reverses both steps, so the views no
 * longer reach the dialog.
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

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View viewTvCancel;

  private View viewTvYes;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target) {
    this(target, target);
  }

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    // Title and content are optional lookups, so a layout without them leaves the fields null. The
    // two buttons are required lookups, and a missing one throws.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap is not handled
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_yes, "field 'tvConfirm'", TextView.class);
    viewTvYes = view;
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
    CommonDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
  }
}
