// Part of the stand-in backend server (stubs/server): the HTTP side, request decoding and routing.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Answers the app's requests as its backend would: each endpoint is one handler registered by
 * path, gets the decoded params, the headers and the user of the token, and returns the data
 * of a {code, msg, data} answer or throws a {@link Reply} with another code.
 */
public final class StubServer {

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final Map<String, String> METHODS = new HashMap<>();
    private static final Map<String, Handler> HANDLERS = new HashMap<>();
    /** Endpoints answered as bare JSON, without the {code, msg, data} wrapper or signed params. */
    private static final Map<String, Handler> RAW = new HashMap<>();
    private static HttpServer server;
    private static ExecutorService executor;
    static Store store;

    static {
        StartApi.register();
        ServiceApi.register();
        HomeApi.register();
        MsgApi.register();
        CommunityApi.register();
        UserApi.register();
        ReadApi.register();
    }

    private StubServer() {
    }

    static void get(String path, Handler handler) {
        METHODS.put(path, "GET");
        HANDLERS.put(path, handler);
    }

    static void post(String path, Handler handler) {
        METHODS.put(path, "POST");
        HANDLERS.put(path, handler);
    }

    static void raw(String path, Handler handler) {
        RAW.put(path, handler);
    }

    /** java stubserver.StubServer [port] [data dir] */
    public static void main(String[] args) throws IOException {
        if (args.length > 1) {
            System.setProperty("stubserver.data", args[1]);
        }
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
    }

    /** Starts on the loopback address with fresh state from the data files; port 0 takes a free one. */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = Store.load(new File(System.getProperty("stubserver.data", "stubs/server/data")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", StubServer::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Test hook: puts the state back to the data files' seed, so a test does not see another's changes. */
    public static synchronized void reset() throws IOException {
        store = Store.load(new File(System.getProperty("stubserver.data", "stubs/server/data")));
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/")) {
                // Any img/ path gets a PNG drawn here in one colour, taken from the path's hash
                // and 360 or 240 pixels wide by whether the name holds banner or pop, instead of
                // the stored picture a real backend returns for that path.
                send(ex, 200, "image/png", image(path));
                return;
            }
            if (path.startsWith("apk/")) {
                // Any apk/ path answers with a short text body typed as an Android package, not an
                // installable package as a real update download would be.
                send(ex, 200, "application/vnd.android.package-archive", ("placeholder package " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if ("PUT".equals(ex.getRequestMethod())) {
                CommunityApi.upload(path, readAll(ex.getRequestBody()));
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            if (CommunityApi.UPLOADS.containsKey(path)) {
                send(ex, 200, "image/png", CommunityApi.UPLOADS.get(path));
                return;
            }
            if (RAW.containsKey(path)) {
                Object data;
                try {
                    synchronized (store) {
                        data = RAW.get(path).handle(new Req(store, new JsonObject(), null, ex.getRequestHeaders()));
                    }
                } catch (Exception e) {
                    throw new IOException(e);
                }
                send(ex, 200, "application/json; charset=utf-8", data.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = HANDLERS.get(path);
            if (handler == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!METHODS.get(path).equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", ("use " + METHODS.get(path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer;
            try {
                synchronized (store) {
                    Object data = handler.handle(decode(ex));
                    answer = result(200, "success", data);
                }
            } catch (Reply reply) {
                answer = result(reply.code, reply.getMessage(), reply.data);
            } catch (Exception e) {
                e.printStackTrace();
                answer = result(500, "服务器异常：" + e, null);
            }
            absolutize(answer, "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Req decode(HttpExchange ex) throws IOException {
        JsonObject fields = new JsonObject();
        addForm(fields, ex.getRequestURI().getRawQuery());
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                fields.add(e.getKey(), e.getValue());
            }
        } else {
            addForm(fields, body);
        }
        String param = Store.s(fields, "param").replace(' ', '+');
        String sign = Store.s(fields, "sign");
        if (param.isEmpty() || sign.isEmpty()) {
            throw new Reply(400, "缺少参数");
        }
        if (!Crypto.sign(param, Store.s(fields, "requestId"), Store.s(fields, "timestamp")).equals(sign)) {
            throw new Reply(400, "签名错误");
        }
        JsonObject params;
        try {
            params = JsonParser.parseString(Crypto.decrypt(param)).getAsJsonObject();
        } catch (Exception e) {
            throw new Reply(400, "参数错误");
        }
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject user = null;
        if (token != null && !token.isEmpty()) {
            user = store.userByToken(token);
            if (user == null) {
                throw new Reply(402, "登录已失效，请重新登录");
            }
        }
        return new Req(store, params, user, ex.getRequestHeaders());
    }

    private static void addForm(JsonObject fields, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static JsonObject result(int code, String msg, Object data) {
        return Store.obj("code", code, "msg", msg, "data", data);
    }

    /** Data files name pictures "img/..." and packages "apk/..."; answers carry them as URLs on this server. */
    private static void absolutize(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (isServedFile(entry.getValue())) {
                    entry.setValue(new JsonPrimitive(base + entry.getValue().getAsString()));
                } else {
                    absolutize(entry.getValue(), base);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (isServedFile(array.get(i))) {
                    array.set(i, new JsonPrimitive(base + array.get(i).getAsString()));
                } else {
                    absolutize(array.get(i), base);
                }
            }
        }
    }

    private static boolean isServedFile(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && (e.getAsString().startsWith("img/") || e.getAsString().startsWith("apk/"));
    }

    /** A plain picture in a colour taken from its name. */
    private static byte[] image(String path) throws IOException {
        boolean wide = path.contains("banner") || path.contains("pop");
        BufferedImage img = new BufferedImage(wide ? 360 : 180, 240, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
