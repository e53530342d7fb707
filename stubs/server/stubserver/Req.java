// Part of the stand-in backend server (stubs/server): one decoded request.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

final class Req {
    final Store store;
    final JsonObject params;
    /** The user of the token header, or null when logged out. */
    final JsonObject user;
    private final Headers headers;

    Req(Store store, JsonObject params, JsonObject user, Headers headers) {
        this.store = store;
        this.params = params;
        this.user = user;
        this.headers = headers;
    }

    String header(String name) {
        String value = headers.getFirst(name);
        return value == null ? "" : value;
    }

    String str(String name, String def) {
        return params.has(name) && !params.get(name).isJsonNull() ? Store.s(params, name) : def;
    }

    int num(String name, int def) {
        try {
            return Integer.parseInt(str(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int pageNo() {
        return Math.max(1, num("pageNo", 1));
    }

    int pageSize() {
        int size = num("pageSize", 15);
        return size > 0 ? size : 15;
    }

    JsonObject needUser() {
        if (user == null) {
            throw new Reply(402, "用户未登录");
        }
        return user;
    }

    int userId() {
        return user == null ? 0 : Store.i(user, "cmUserId");
    }
}
