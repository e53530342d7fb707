/*
 * Abstract API base that makes each subclass supply how a JSON request becomes a parameter map and
 * which schedulers its results use.
 */
package com.garrolin.libbase.server.interfaces;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

import org.json.JSONObject;

/**
 * 基础服务接口api：请求参数的格式化与结果的线程调度由子类给出
 */
public abstract class IServeApi<API> extends com.garrolin.rb.libbase.server.interfaces.IServeApi<API> {

    protected abstract Function<JSONObject, Map<String, Object>> formatParams();

    protected abstract <T> ObservableTransformer applyScheduler();
}
