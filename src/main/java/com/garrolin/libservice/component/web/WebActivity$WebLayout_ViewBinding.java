/*
 * ButterKnife binder for WebActivity.WebLayout. The constructor finds the required webView in the
 * source view and assigns it to the target's field, and unbind clears both the field and the
 * binder's reference.
 */
package com.garrolin.libservice.component.web;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class WebActivity$WebLayout_ViewBinding implements Unbinder {
  private WebActivity.WebLayout target;

  @UiThread
  public WebActivity$WebLayout_ViewBinding(WebActivity.WebLayout target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity.WebLayout target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
