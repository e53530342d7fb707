/* Stand-in for AgentWeb's IWebLayout (not served by the registry): a caller-made layout that
 * holds the WebView. */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {

    ViewGroup getLayout();

    WebView getWebView();
}
