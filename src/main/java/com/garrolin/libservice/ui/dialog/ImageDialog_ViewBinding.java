/*
 * Hooks an ImageDialog's save and cancel views to its onClick without storing them in dialog
 * fields. It keeps its own references to the views, so unbind can remove both listeners.
 */
package com.garrolin.libservice.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class ImageDialog_ViewBinding implements Unbinder {
  private ImageDialog target;

  private View viewTvSave;

  private View viewTvCancel;

  @UiThread
  public ImageDialog_ViewBinding(ImageDialog target) {
    this(target, target);
  }

  @UiThread
  public ImageDialog_ViewBinding(final ImageDialog target, View source) {
    this.target = target;

    View view;
    // Only the method is bound, so the error message for a missing view names just onClick.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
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
    // A second unbind throws, since target is already null; the listeners are removed only after
    // this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
