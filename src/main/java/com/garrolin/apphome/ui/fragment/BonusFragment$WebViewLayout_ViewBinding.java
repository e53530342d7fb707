/*
 * Finds the WebView by id inside the root view it is given and stores it in the layout's webView
 * field. There is no constructor that takes the target alone, so a root is always passed in.
 * unbind nulls the field and may run only once.
 */
package com.garrolin.apphome.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class BonusFragment$WebViewLayout_ViewBinding implements Unbinder {
  private BonusFragment.WebViewLayout target;

  @UiThread
  public BonusFragment$WebViewLayout_ViewBinding(BonusFragment.WebViewLayout target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusFragment.WebViewLayout target = this.target;
    // Nulling target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
