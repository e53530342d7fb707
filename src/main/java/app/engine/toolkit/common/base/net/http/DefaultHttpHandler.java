/*
 * Adapts the HttpHandler contract onto HttpHelper. GET is passed straight through; any other
 * method is sent as a POST whose body is first serialized to bytes. The helper's result is wrapped
 * in an HttpResponse, whose body is filled only when the helper reports success. onEvent does
 * nothing, so events dispatched through HttpClient have no effect with this handler.
 */
package app.engine.toolkit.common.base.net.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.engine.info.Session;
import com.funshion.toolkits.android.tksdk.core.net.HttpHelper;
import com.funshion.toolkits.android.tksdk.core.net.http.HttpMethod;

import sdk.base.StreamUtils;
import sdk.kit.android.core.base.response.HttpResult;
import net.http.body.RequestBody2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class DefaultHttpHandler implements HttpHandler {
    @Override
    public HttpResponse execute(HttpMethod method,
                                @NonNull String url,
                                @Nullable Map<String, String> headers,
                                @Nullable RequestBody2 body) throws IOException {
        HttpResult b1;
        // Only GET is told apart; PUT, DELETE or any other method falls into the POST branch.
        if(method == HttpMethod.GET){
            b1 = HttpHelper.get(url, headers, HttpHelper.Mode.None);
        } else{
            byte[] bodyContent = null;
            // A body without a content type is ignored entirely, so the POST is sent with null
            // content.
            if(body != null && body.contentType() != null){
                // A fresh map is made only when the caller passed none; a caller-supplied map is
                // mutated in place, and any Content-Type already in it is overwritten.
                if(headers == null){
                    headers = new HashMap<>();
                }
                headers.put("Content-Type", body.contentType().value);
                ByteArrayOutputStream outputStream = null;
                try{
                    outputStream = new ByteArrayOutputStream();
                    body.writeTo(outputStream);
                    bodyContent = outputStream.toByteArray();
                }finally {
                    StreamUtils.closeQuietly(outputStream);
                }
            }

            b1 = HttpHelper.post(url, bodyContent, headers);
        }
        byte[] resBody = null;
        // On failure the URL and status code are still returned with a null body, so
        // HttpResponse.isSuccessful reports false.
        if(b1.isSuccess()){
            resBody = (byte[])b1.getData();
        }
        // MalformedURLException is an IOException, so an unparseable helper URL surfaces through
        // this method's throws clause.
        return new HttpResponse(new URL(b1.url), b1.code, resBody);
    }

    @Override
    public void onEvent(@Nullable Session session, HttpEvent event) {
    }
}
