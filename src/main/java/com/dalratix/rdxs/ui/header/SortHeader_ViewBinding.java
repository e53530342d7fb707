/*
 * The Butter Knife binding for SortHeader. It finds tv_value, assigns it and wires a debounced
 * click that calls onClick, then binds tv_tip without a listener. unbind clears both fields and
 * the listener, and it throws if called twice.
 */
package com.dalratix.rdxs.ui.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalratix.rdxs.R;

public class SortHeader_ViewBinding implements Unbinder {
  private SortHeader target;

  private View view7f080997;

  public SortHeader_ViewBinding(SortHeader target) {
    this(target, target);
  }

  public SortHeader_ViewBinding(final SortHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_value, "field 'tvValue' and method 'onClick'");
    target.tvValue = Utils.castView(view, R.id.tv_value, "field 'tvValue'", TextView.class);
    // Kept so unbind can remove the listener installed here.
    view7f080997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Required like tv_value, so a layout without tv_tip fails binding here.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SortHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvTip = null;

    view7f080997.setOnClickListener(null);
    view7f080997 = null;
  }
}
