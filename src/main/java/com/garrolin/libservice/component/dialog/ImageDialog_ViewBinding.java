/*
 * ButterKnife binding that routes clicks on the save and cancel views to ImageDialog.onClick and
 * removes those listeners on unbind.
 */
package com.garrolin.libservice.component.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class ImageDialog_ViewBinding implements Unbinder {
  private ImageDialog target;

  /**
   * Kept so unbind can detach the click listeners it installed.
   */
  private View tvSaveView;
  private View tvCancelView;

  public ImageDialog_ViewBinding(ImageDialog target) {
    this(target, target);
  }

  public ImageDialog_ViewBinding(final ImageDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one was handled, so rapid
    // taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ImageDialog target = this.target;
    // Calling unbind twice throws since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners stops later taps from reaching the dialog after unbinding.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
