/*
 * Binds the privacy text and the confirm text of PermissionDialog and routes confirm taps to its
 * onClick. unbind drops the fields and the listener and may run only once.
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

public class PermissionDialog_ViewBinding implements Unbinder {
  private PermissionDialog target;

  private View viewTvYes;

  @UiThread
  public PermissionDialog_ViewBinding(PermissionDialog target) {
    // The target itself is passed as the View to search, so its child views are found from there.
    this(target, target);
  }

  @UiThread
  public PermissionDialog_ViewBinding(final PermissionDialog target, View source) {
    this.target = target;

    View view;
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    // The confirm view is kept so unbind can remove its click listener even after the field is
    // nulled.
    viewTvYes = view;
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
    PermissionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrivacy = null;
    target.tvYes = null;

    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
  }
}
