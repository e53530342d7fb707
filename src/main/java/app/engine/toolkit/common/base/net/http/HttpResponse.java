/*
 * Holds a request's final URL, status code and raw body bytes in final fields.
 */
package app.engine.toolkit.common.base.net.http;

import java.net.HttpURLConnection;
import java.net.URL;

public class HttpResponse {
    public final URL url;
    public final int code;
    public final byte[] body;

    public HttpResponse(URL url, int code, byte[] body){
        this.url = url;
        this.code = code;
        this.body = body;
    }

    /**
     * True only for status 200 with a non-null body; 204 or any other 2xx code counts as
     * unsuccessful.
     */
    public boolean isSuccessful(){
        return this.code == HttpURLConnection.HTTP_OK && this.body != null;
    }
}
