// Part of the stand-in backend server (stubs/server): its in-memory state, seeded from data/*.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Each data file is a table: a JSON array of rows, named after the file (books, users, ...).
 * Handlers read and change the rows in place; the rest of the state lives in the maps below.
 */
final class Store {
    private static final Gson GSON = new Gson();

    private final Map<String, JsonArray> tables = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Set<String> devices = new HashSet<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();

    static Store load(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new FileNotFoundException("no data directory " + dir.getAbsolutePath());
        }
        Store store = new Store();
        for (File file : files) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                store.tables.put(file.getName().replace(".json", ""), JsonParser.parseReader(in).getAsJsonArray());
            }
        }
        for (JsonObject user : store.rows("users")) {
            if (user.has("token")) {
                store.tokens.put(user.remove("token").getAsString(), i(user, "cmUserId"));
            }
        }
        return store;
    }

    List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray array = tables.get(table);
        if (array != null) {
            for (JsonElement e : array) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    List<JsonObject> rows(String table, String key, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (s(row, key).equals(String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    JsonObject row(String table, String key, Object value) {
        List<JsonObject> rows = rows(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row to a table, giving it the next number under idKey; returns the row. */
    JsonObject insert(String table, String idKey, JsonObject row) {
        int max = 0;
        for (JsonObject r : rows(table)) {
            max = Math.max(max, i(r, idKey));
        }
        row.addProperty(idKey, max + 1);
        tables.computeIfAbsent(table, t -> new JsonArray()).add(row);
        return row;
    }

    /** Takes a row (as rows() gave it) out of its table. */
    void delete(String table, JsonObject row) {
        JsonArray array = tables.get(table);
        if (array != null) {
            array.remove(row);
        }
    }

    JsonObject user(int cmUserId) {
        return row("users", "cmUserId", cmUserId);
    }

    JsonObject userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : user(id);
    }

    String login(int cmUserId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, cmUserId);
        return token;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        try {
            return Integer.parseInt(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < keysAndValues.length; k += 2) {
            o.add((String) keysAndValues[k], GSON.toJsonTree(keysAndValues[k + 1]));
        }
        return o;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (src.has(key)) {
                o.add(key, src.get(key).deepCopy());
            }
        }
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    static List<JsonObject> sorted(List<JsonObject> rows, String key) {
        rows.sort(Comparator.comparingInt(row -> i(row, key)));
        return rows;
    }

    static <T> List<T> slice(List<T> rows, Req req) {
        int from = Math.min(rows.size(), (req.pageNo() - 1) * req.pageSize());
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + req.pageSize())));
    }

    /** The paged list answer, shaped like the app's ListResult. */
    static JsonObject page(List<? extends JsonElement> rows, Req req) {
        List<? extends JsonElement> part = slice(rows, req);
        boolean hasMore = (req.pageNo() - 1) * req.pageSize() + part.size() < rows.size();
        return obj("data", array(part), "hasMore", hasMore, "total", rows.size(),
                "pageNo", req.pageNo(), "pageSize", req.pageSize());
    }
}
