/* Stand-in for AgentWeb's JsAccessEntrace (not served by the registry). */
package com.just.agentweb;

public interface JsAccessEntrace {

    void callJs(String js);
}
