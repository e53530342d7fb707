/*
 * Strategy contract that HttpClient delegates to. execute performs one request and either returns
 * the response or throws IOException. onEvent receives whatever HttpClient.dispatch forwards, and
 * its session may be null.
 */
package app.engine.toolkit.common.base.net.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.engine.info.Session;
import com.funshion.toolkits.android.tksdk.core.net.http.HttpMethod;

import net.http.body.RequestBody2;

import java.io.IOException;
import java.util.Map;

public interface HttpHandler {
    HttpResponse execute(HttpMethod method,
                         @NonNull String url,
                         @Nullable Map<String, String> headers,
                         @Nullable RequestBody2 body)
                            throws IOException;

    void onEvent(@Nullable Session session, HttpEvent event);
}
