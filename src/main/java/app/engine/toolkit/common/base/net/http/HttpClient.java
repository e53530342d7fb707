/*
 * Process-wide facade that forwards requests to a pluggable HttpHandler. get and post are
 * shorthands for send, which delegates straight to the handler. setHandler must be called before
 * sending, since send dereferences the handler with no null check. dispatch, by contrast, returns
 * silently when no handler is set.
 */
package app.engine.toolkit.common.base.net.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.engine.info.Session;
import com.funshion.toolkits.android.tksdk.core.net.http.HttpMethod;

import net.http.body.RequestBody2;

import java.io.IOException;
import java.util.Map;

public final class HttpClient {
    /**
     * Creates the singleton lazily under the class lock, so concurrent first calls share one
     * instance.
     */
    public static HttpClient getInstance() {
        synchronized (HttpClient.class){
            if(instance == null){
                instance = new HttpClient();
            }
            return instance;
        }
    }

    public void setHandler(HttpHandler handler){
        this.handler = handler;
    }

    public HttpResponse get(String url, @Nullable Map<String, String> headers) throws IOException {
        return send(HttpMethod.GET, url, headers, null);
    }

    public HttpResponse get(String url) throws IOException {
        return get(url, null);
    }

    public HttpResponse post(String url, @NonNull RequestBody2 body,
                             @Nullable Map<String, String> headers) throws IOException {
        return send(HttpMethod.POST, url, headers, body);
    }

    public final HttpResponse send(HttpMethod method,
                              @NonNull String url,
                              @Nullable Map<String, String> headers,
                              @Nullable RequestBody2 body) throws IOException {
        // Precondition: a handler has been installed through setHandler; a null handler throws
        // NullPointerException here.
        return this.handler.execute(method, url, headers, body);
    }

    /**
     * Wraps a fresh, empty HttpEvent and takes the same handler-null short cut as the two-argument
     * overload.
     */
    public void dispatch(@Nullable Session session) {
        HttpEvent event = new HttpEvent();
        dispatch(session, event);
    }

    public void dispatch(@Nullable Session session, HttpEvent event) {
        if(this.handler == null){
            return;
        }
        this.handler.onEvent(session, event);
    }

    /**
     * Assigned inside getInstance's synchronized block on first use.
     */
    public static HttpClient instance;

    /**
     * Null until setHandler is called; each later call replaces the previous handler for all
     * callers of the singleton.
     */
    public HttpHandler handler;
}
