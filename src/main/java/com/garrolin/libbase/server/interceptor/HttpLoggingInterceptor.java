/*
 * Adds fixed identifying headers (channel, device number, platform, app version, session token and
 * a browser-style User-Agent) to every outgoing OkHttp request, and in debug builds also logs the
 * exchange. In debug mode intercept gathers the request headers and the body or "param" query
 * value into JSON strings through mapToJson, and times chain.proceed. It then reads the fully
 * buffered response, inflating a gzip copy when needed, and passes the method, URL, timing,
 * decrypted param and both messages to LogUtil in one call. isPlaintext screens bodies so binary
 * content is not read as text, and the response handed back keeps its body unconsumed.
 */
package com.garrolin.libbase.server.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.crypto.DesUtil;
import com.garrolin.libbase.prefs.ConfigStore;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.util.logger.LogUtil;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import org.json.JSONObject;

public class HttpLoggingInterceptor implements Interceptor {
    public static final String TAG = "HttpLoggingInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * True when a Content-Encoding header is present and is neither "identity" nor "gzip",
     * compared case-insensitively; a missing header counts as known.
     */
    private boolean bodyHasUnknownEncoding(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null
                && !contentEncoding.equalsIgnoreCase("identity")
                && !contentEncoding.equalsIgnoreCase("gzip");
    }

    /**
     * Returns a random UUID with its dashes removed, giving 32 hexadecimal characters.
     */
    public static String getID() {
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replaceAll("-", "");
        return uuid;
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    private static boolean isPlaintext(Buffer buffer) {
        // Samples at most the first 64 bytes into a copy, so the caller's buffer is not consumed,
        // and checks up to 16 code points; any control character other than whitespace marks the
        // body as binary, and an empty buffer yields true.
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // header() replaces any same-named value the caller already set, so these values always
        // take precedence.
        Request realRequest = chain.request().newBuilder()
                .header("channel", ConfigStore.getInstance().getChannel())
                .header("deviceNo", ConfigStore.getInstance().getDevice())
                .header("platform", "1")
                .header("version", BaseApplication.getInstance().getVersionName())
                .header("token", UserPrefs.getInstance().getToken())
                .header("User-Agent", "Mozilla/5.0 (Linux; Android 11; Pixel 4 XL Build/RP1A.200720.009; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/92.0.4515.115 Mobile Safari/537.36")
                .build();
        // Outside debug builds the enriched request is sent with no logging and no body buffering.
        if (!BaseApplication.getInstance().isDebug()) {
            return chain.proceed(realRequest);
        }

        final Map<String, String> mapRequest = new LinkedHashMap<>();
        RequestBody requestBody = realRequest.body();
        boolean hasRequestBody = requestBody != null;
        Connection connection = chain.connection();
        String requestMethod = realRequest.method();
        HttpUrl url = realRequest.url();
        String urlString = url.toString();
        boolean containQuery = urlString.contains("?");
        String requestStartMessage = containQuery
                ? String.format("%s%s", urlString.substring(0, urlString.indexOf('?')), connection != null ? " " + connection.protocol() : "")
                : String.format("%s%s", urlString, connection != null ? " " + connection.protocol() : "");
        if (hasRequestBody) {
            // Request body headers are only present when installed as a network interceptor. Force
            // them to be included (when available) so there values are known.
            if (requestBody.contentType() != null) {
                mapRequest.put("Content-Type", String.valueOf(requestBody.contentType()));
            }
            // -1 means the length is unknown, so no entry is written.
            if (requestBody.contentLength() != -1) {
                mapRequest.put("Content-Length", requestBody.contentLength() + "-byte");
            }
        }
        // 请求头
        Headers headers = realRequest.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Content-Type and Content-Length were taken from the body above, so header copies are
            // skipped here to avoid overwriting them.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                // keep the session token out of the log
                mapRequest.put(name, "token".equalsIgnoreCase(name) ? "***" : headers.value(i));
            }
        }
        // mapToJson clears mapRequest after serialising it, so when the map is reused for the body
        // it holds only the "params" entry.
        String requestHead = mapToJson(mapRequest);
        String paramString = url.queryParameter("param");

        String requestBodyMessage = null;
        if (hasRequestBody) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            // The body stands in for the param value only when the URL has no "param" query
            // parameter and the sample looks like text; readString consumes this local copy, not
            // the request body.
            if (TextUtils.isEmpty(paramString) && isPlaintext(buffer) && charset != null) {
                paramString = buffer.readString(charset);
                mapRequest.put("params", paramString);
                requestBodyMessage = mapToJson(mapRequest);
            }
        }

        // Measures only chain.proceed; reading the response body below is not counted in tookMs.
        long startNs = System.nanoTime();
        Response response = chain.proceed(realRequest);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        final Map<String, String> mapResponse = new LinkedHashMap<>();
        ResponseBody responseBody = response.body();
        boolean hasResponseBody = responseBody != null;
        long contentLength = 0L;
        if (hasResponseBody) {
            // Can be -1 when the length is unknown; the "-1-byte" entry is overwritten once the
            // body is buffered.
            contentLength = responseBody.contentLength();
            String bodySize = contentLength + "-byte";
            if (responseBody.contentType() != null) {
                mapResponse.put("Content-Type", String.valueOf(responseBody.contentType()));
            }
            mapResponse.put("Content-Length", bodySize);
        }

        // 响应头
        Headers headersResponse = response.headers();
        for (int i = 0, count = headersResponse.size(); i < count; i++) {
            String name = headersResponse.name(i);
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                mapResponse.put(name, headersResponse.value(i));
            }
        }
        String responseHead = null;
        String responseMessage = null;
        if (hasResponseBody) {
            BufferedSource source = responseBody.source();
            // The source's buffer is shared with the ResponseBody returned to the caller, so it is
            // only read through clones below, leaving every byte for the caller.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Long gzippedLength = null;
            if ("gzip".equalsIgnoreCase(headersResponse.get("Content-Encoding"))) {
                // The compressed size is recorded first, and a clone is inflated into a fresh
                // buffer so the caller still receives the gzip bytes.
                gzippedLength = buffer.size();
                GzipSource gzippedResponseBody = null;
                try {
                    gzippedResponseBody = new GzipSource(buffer.clone());
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                } finally {
                    if (gzippedResponseBody != null) {
                        gzippedResponseBody.close();
                    }
                }
            }

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            // Binary bodies are returned at once, so no log line is written for this call.
            if (!isPlaintext(buffer)) {
                return response;
            }

            if (gzippedLength != null) {
                // For example, a 300-byte gzip body inflating to 1200 bytes is logged as
                // "1200-byte, 300-gzipped-byte body".
                mapResponse.put("Content-Length", buffer.size() + "-byte" + ", " + gzippedLength + "-gzipped-byte" + " body");
            } else {
                mapResponse.put("Content-Length", buffer.size() + "-byte");
            }
            responseHead = mapToJson(mapResponse);
            // Body text is skipped when the declared length is zero; an unknown length of -1 still
            // lets the body be read.
            if (contentLength != 0 && charset != null) {
                responseMessage = buffer.clone().readString(charset);
            }
        }

        String message = String.format(Locale.getDefault(), "%s：%s (%d ms)", requestMethod, requestStartMessage, tookMs);
        if (!TextUtils.isEmpty(paramString)) {
            try {
                // Decryption uses the key from ServerConfig; any failure leaves the message
                // without the param.
                String param = DesUtil.decrypt(paramString, ServerConfig.get().getKey());
                message = message + "param：" + param;
            } catch (Exception ignore) {}

        }
        // 打印log
        LogUtil.log(
                "Http",
                message,
                requestHead,
                requestBodyMessage,
                responseHead,
                responseMessage
        );
        return response;
    }

    /**
     * Returns null for an empty map, so an empty section reaches LogUtil as null; otherwise it
     * serialises the map and then clears it, which intercept relies on when reusing mapRequest.
     */
    private String mapToJson(Map<String, String> map) {
        if (map.isEmpty()) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(map);
        map.clear();
        return jsonObject.toString();
    }

}
