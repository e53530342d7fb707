/*
 * Binds BonusFragment's content layout and refresh layout from a source view by id. unbind clears
 * both fields and drops the fragment reference.
 */
package com.garrolin.apphome.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

public class BonusFragment_ViewBinding implements Unbinder {
  private BonusFragment target;

  @UiThread
  public BonusFragment_ViewBinding(BonusFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the fragment layout
    // must contain both views.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusFragment target = this.target;
    // Only the first unbind succeeds, and a repeat call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mFreshView = null;
  }
}
