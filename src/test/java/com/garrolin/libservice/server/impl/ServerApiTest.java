/*
 * Runs ServerApi through a small EchoServer subclass against a MockWebServer that is started once
 * for the class and whose URL is placed in the rdxs.server system property. call() queues one
 * canned body, sends {"bookId":7} through formatParams, the echo endpoint and applyScheduler, then
 * drains the main looper until a value or a Throwable arrives. The tests then check either the
 * signed query of the recorded request or how the answer's code becomes data or a CodedException.
 */
package com.garrolin.libservice.server.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.garrolin.libbase.crypto.DesUtil;
import com.garrolin.libbase.error.CodedException;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libservice.server.impl.bean.ServerResult;

import io.reactivex.rxjava3.core.Observable;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * ServerApi signs each request and maps the server's {code, msg, data} answer; the server here
 * answers what each test queues.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    /**
     * Shared by every test in the class; each call() queues exactly one response on it.
     */
    private static MockWebServer server;

    /**
     * Params go in as a query map, so the signed fields appear as query parameters on the recorded
     * request.
     */
    interface EchoApi {
        @GET("echo")
        Observable<ServerResult<Map<String, Object>>> echo(@QueryMap Map<String, Object> params);
    }

    static class EchoServer extends ServerApi<EchoApi> {
        @Override
        protected Class<EchoApi> createApi() {
            return EchoApi.class;
        }

        /**
         * formatParams turns the JSON into the signed parameter map; delivery goes through
         * applyScheduler, which is why call() has to idle the main looper before a result appears.
         */
        Observable<Map<String, Object>> echo(JSONObject json) {
            return Observable.just(json).map(formatParams()).flatMap(mApi::echo).compose(applyScheduler());
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty("rdxs.server", server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty("rdxs.server");
        server.shutdown();
    }

    /**
     * The reference holds either the mapped data or the Throwable. The loop gives up after 500
     * rounds of about 10 ms and returns null on timeout.
     */
    private Object call(String answer) throws Exception {
        server.enqueue(new MockResponse().setBody(answer));
        AtomicReference<Object> result = new AtomicReference<>();
        new EchoServer().echo(new JSONObject().put("bookId", 7)).subscribe(result::set, result::set);
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    private int errorCode(String answer) throws Exception {
        Object result = call(answer);
        assertTrue("expected an error, got " + result, result instanceof CodedException);
        return ((CodedException) result).getCode();
    }

    @Test
    public void signsTheEncryptedParams() throws Exception {
        call("{\"code\":0,\"data\":{}}");
        RecordedRequest request = server.takeRequest();
        HttpUrl url = request.getRequestUrl();
        String param = url.queryParameter("param");
        // The param value is the request JSON DES-encrypted with the configured key, and the
        // timestamp added inside it must match the timestamp query value.
        JSONObject json = new JSONObject(DesUtil.decrypt(param, ServerConfig.get().getKey()));
        assertEquals(7, json.getInt("bookId"));
        assertEquals(url.queryParameter("timestamp"), String.valueOf(json.getLong("timestamp")));
        // The signature covers param, requestId, timestamp and key in this order; it is the Base64
        // of that string, hashed with MD5 and written as upper-case hex.
        String content = "param=" + param + "&requestId=" + url.queryParameter("requestId")
                + "&timestamp=" + url.queryParameter("timestamp") + "&key=" + new EchoServer().KEY_PARAM;
        byte[] md5 = EncryptUtils.encryptMD5(EncodeUtils.base64Encode2String(content.getBytes(StandardCharsets.UTF_8)).getBytes());
        StringBuilder hex = new StringBuilder();
        for (byte b : md5) {
            // %02X on a byte gives two digits even for negative bytes (-1 prints FF), so 16 digest
            // bytes give 32 characters.
            hex.append(String.format("%02X", b));
        }
        assertEquals(hex.toString(), url.queryParameter("sign"));
    }

    @Test
    public void successCodesGiveTheData() throws Exception {
        // Each answer echoes its own code inside data, which proves that the data returned came
        // from that iteration's response.
        for (int code : new int[]{0, 200, 101, 102}) {
            Object data = call("{\"code\":" + code + ",\"data\":{\"code\":\"" + code + "\"}}");
            assertEquals(String.valueOf(code), ((Map) data).get("code"));
        }
        // A success code with no data field still fails, with code 256.
        assertEquals(256, errorCode("{\"code\":0}"));
    }

    @Test
    public void errorCodesMapToLocalCodes() throws Exception {
        // The token is set first so the test can tell which server codes clear it: 401 gives 8192
        // and keeps it, while 402 gives 512 and empties it.
        UserPrefs.getInstance().setToken("t1");
        assertEquals(8192, errorCode("{\"code\":401,\"msg\":\"x\"}"));
        assertEquals("t1", UserPrefs.getInstance().getToken());
        assertEquals(512, errorCode("{\"code\":402,\"msg\":\"x\"}"));
        assertEquals("", UserPrefs.getInstance().getToken());
        assertEquals(2048, errorCode("{\"code\":500,\"msg\":\"x\"}"));
        // Codes with no mapping of their own, such as 199 and 1, reach the caller unchanged.
        assertEquals(199, errorCode("{\"code\":199,\"msg\":\"已注销\"}"));
        assertEquals(1, errorCode("{\"code\":1,\"msg\":\"参数错误\"}"));
    }
}
