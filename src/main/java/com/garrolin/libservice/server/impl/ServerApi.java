/*
 * Signs and encrypts outgoing request JSON, and turns server replies into their payload or a
 * CodedException. formatParams passes each request body to signParams. applyScheduler sends each
 * reply through handleResult, where errorResult remaps transport failures and serverResult then
 * unwraps the reply by its code.
 */
package com.garrolin.libservice.server.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.garrolin.libbase.error.CodedException;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libbase.rx.RxUtil;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libbase.server.interfaces.IServeApi;
import com.garrolin.libservice.server.impl.bean.ServerResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class ServerApi<API> extends IServeApi<API> {

    /**
     * Joined into the sign string as the final key= field, but never put into the outgoing map.
     */
    public String KEY_PARAM = "YOUR_SIGN_KEY";

    private ObservableSource handleResult(Observable upstream) {
        // onErrorResumeNext comes before map, so only upstream failures go through errorResult; a
        // CodedException thrown by serverResult reaches the subscriber as thrown.
        return upstream.compose(RxUtil.ioToMain())
                .onErrorResumeNext(ServerApi.this.errorResult())
                .map(ServerApi.this.serverResult());
    }

    @Override
    protected Function<JSONObject, Map<String, Object>> formatParams() {
        return json -> signParams(json);
    }

    /**
     * Changes the given JSONObject: shared params overwrite keys with the same name, then one
     * timestamp value is used in the encrypted JSON, the sign string and the returned map.
     */
    private Map<String, Object> signParams(JSONObject json) throws Throwable {
        Map<String, Object> maps = new HashMap();
        long timestamp = System.currentTimeMillis();
        Map<String, String> params = ServerParams.get().getParams();
        if (!params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        }
        json.put("timestamp", timestamp);
        String param = ServerManager.get().getServerEncrypt().encrypt(json.toString());
        String requestId = getID();
        // Changing the order of these fields changes the MD5, and so the sign.
        String signContent = "param=" + param + "&requestId=" + requestId + "&timestamp=" + timestamp + "&key=" + KEY_PARAM;
        String basecoder = EncodeUtils.base64Encode2String(signContent.getBytes(StandardCharsets.UTF_8));
        byte[] md5 = EncryptUtils.encryptMD5(basecoder.getBytes());
        // The 16 MD5 bytes give 32 hex characters, which are uppercased whatever case
        // IOUtils.DIGITS holds.
        String key2 = new String(encodeHex(md5)).toUpperCase();

        maps.put("param", param);
        maps.put("sign", key2);
        maps.put("requestId", requestId);
        maps.put("timestamp", timestamp);
        return maps;
    }

    private static char[] encodeHex(byte[] data) {
        int l = data.length;
        char[] out = new char[l << 1];
        // 两个字符形式表示字节,将字节高位字符和低位字符都用char来表示
        for (int i = 0, j = 0; i < l; i++) {
            // The mask drops the sign bits added when the byte widens to int: byte 0xAB (-85)
            // gives 0xA0, which shifts to index 10, and the low mask then gives index 11.
            out[j++] = IOUtils.DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = IOUtils.DIGITS[0x0F & data[i]];
        }
        return out;
    }

    @Override
    protected <T> ObservableTransformer<ServerResult<T>, T> applyScheduler() {
        return upstream -> handleResult(upstream);
    }

    /**
     * Timeouts map to 1024, refused connections to 2048, Gson failures to 4096, and an HTTP 504 or
     * an unknown host to 16384; any other error passes through unchanged.
     */
    private <T> Function<Throwable, ObservableSource<? extends ServerResult<T>>> errorResult() {
        return throwable -> {
            if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
                return Observable.error(new CodedException(1024, "连接超时，请检查网络！"));
            } else if (throwable instanceof ConnectException) {
                return Observable.error(new CodedException(2048, "连接服务器失败，请稍后再试！"));
            } else if (throwable instanceof JsonIOException || throwable instanceof JsonSyntaxException) {
                return Observable.error(new CodedException(4096, "Json解析失败"));
            } else if (throwable instanceof HttpException && !TextUtils.isEmpty(throwable.getMessage())
                    && throwable.getMessage().startsWith("HTTP 504")) {
                // Retrofit's message reads "HTTP " followed by the status code, so only a 504
                // matches this prefix.
                return Observable.error(new CodedException(16384, "数据加载失败，请检查网络设置"));
            } else if (throwable instanceof UnknownHostException) {
                return Observable.error(new CodedException(16384, "数据加载失败，请检查网络设置"));
            } else {
                return Observable.error(throwable);
            }
        };
    }

    /**
     * Codes 0, 200, 101 and 102 yield the data; 500 and 402 also clear the stored token before
     * throwing; 400 and unlisted codes keep the server's own code and message.
     */
    private <T> Function<ServerResult<T>, T> serverResult() {
        return result -> {
            switch (result.getCode()) {
                case 0:
                case 200:
                case 101:
                case 102:
                    T data = result.getData();
                    // RxJava 3 map cannot emit null, so an empty payload becomes code 256 instead.
                    if (data != null) {
                        return data;
                    } else {
                        throw new CodedException(256, "数据为空");
                    }

                case 500:
                    UserPrefs.getInstance().setToken("");
                    throw new CodedException(2048, "服务器异常");

                case 401:
                    throw new CodedException(8192, "没有权限");

                case 402:
                    UserPrefs.getInstance().setToken("");
                    throw new CodedException(512, "用户未登录");

                case 400:
                    throw new CodedException(result.getCode(), result.getMsg());

                default:
                    throw new CodedException(result.getCode(), result.getMsg());
            }
        };
    }

    /**
     * A UUID's 36 characters minus its four hyphens leave 32 hex characters.
     */
    public static String getID() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

}
