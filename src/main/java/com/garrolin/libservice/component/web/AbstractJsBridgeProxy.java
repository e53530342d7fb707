/*
 * Base for the JavaScript bridge that holds the AgentWeb instance and host activity; its popView
 * closes that activity.
 */
package com.garrolin.libservice.component.web;

import androidx.lifecycle.LifecycleObserver;

import com.just.agentweb.AgentWeb;
import com.garrolin.libbase.base.activity.BaseActivity;

/**
 * <p>
 * Javascript和原生桥接方法
 * </p>
 */
public class AbstractJsBridgeProxy implements LifecycleObserver {

    private static final String TAG = "RX_JS";

    private AgentWeb agentWeb;

    protected BaseActivity activity;

    public AbstractJsBridgeProxy() {
    }

    /**
     * 退出当前页
     */
    public void popView(String data) {
        activity.finish();
    }

    /**
     * The activity must be non-null, since the proxy registers on its lifecycle here.
     */
    AbstractJsBridgeProxy(AgentWeb agentWeb, BaseActivity activity) {
        this.activity = activity;
        this.agentWeb = agentWeb;
        activity.getLifecycle().addObserver(this);
    }
}
