/*
 * Binds SearchHeader's rl_go view and forwards its clicks to the header's onClick, then undoes
 * both on unbind. A missing id or wrong view type throws IllegalStateException, and a second
 * unbind call throws as well.
 */
package com.garrolin.apphome.component.header;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SearchHeader_ViewBinding implements Unbinder {
  private SearchHeader target;

  /**
   * Kept so unbind can detach the click listener after target has been cleared.
   */
  private View rlGoView;

  @UiThread
  public SearchHeader_ViewBinding(SearchHeader target) {
    this(target, target);
  }

  @UiThread
  public SearchHeader_ViewBinding(SearchHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_go, "field 'rlGo' and method 'onClick'");
    target.rlGo = Utils.castView(view, R.id.rl_go, "field 'rlGo'", RelativeLayout.class);
    rlGoView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so rapid repeat taps do not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGo = null;

    // Removing the listener stops taps from reaching a header whose fields are already nulled.
    rlGoView.setOnClickListener(null);
    rlGoView = null;
  }
}
