/* Stand-in for AgentWeb's WebLifeCycle (not served by the registry): pauses, resumes and destroys its WebView. */
package com.just.agentweb;

public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
