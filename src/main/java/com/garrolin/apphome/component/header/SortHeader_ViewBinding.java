/*
 * Binds SortHeader's value and tip TextViews, routes clicks on the value view to the header's
 * onClick, and releases all of it on unbind. Lookups throw IllegalStateException for a missing id
 * or a wrong view type. unbind may run once; a second call throws.
 */
package com.garrolin.apphome.component.header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SortHeader_ViewBinding implements Unbinder {
  private SortHeader target;

  /**
   * Held so unbind can remove the click listener after the fields are nulled.
   */
  private View tvValueView;

  @UiThread
  public SortHeader_ViewBinding(SortHeader target) {
    this(target, target);
  }

  @UiThread
  public SortHeader_ViewBinding(SortHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_value, "field 'tvValue' and method 'onClick'");
    target.tvValue = Utils.castView(view, R.id.tv_value, "field 'tvValue'", TextView.class);
    tvValueView = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a quick
    // double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvTip = null;

    // Detaching the listener keeps later taps from calling onClick while its fields are null.
    tvValueView.setOnClickListener(null);
    tvValueView = null;
  }
}
