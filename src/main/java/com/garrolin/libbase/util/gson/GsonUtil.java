/*
 * Shared Gson helpers: two configured Gson instances, wrappers that parse or serialise and turn
 * Gson syntax and state errors into a logged error plus a null result, and getters that read one
 * JsonObject field with a default. GSON tolerates mixed boolean and integer encodings through
 * LenientBooleanAdapter and LenientIntegerAdapter. MAP_GSON routes Map<String, Object> through
 * MapDeserializerDoubleAsIntFix so whole numbers stay integral. Callers must check the wrappers
 * for null results instead of catching exceptions.
 */
package com.garrolin.libbase.util.gson;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.garrolin.libbase.util.logger.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtil {
    private static final String TAG = "Gson";
    public static JsonParser JSON_PARSER = new JsonParser();
    /**
     * Each factory covers both the primitive and the boxed type, so boolean fields accept "true"
     * or 1 and int fields accept true or false as well as numbers.
     */
    public static Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(TypeAdapters.newFactory(boolean.class, Boolean.class, LenientBooleanAdapter.INSTANCE))
            .registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, LenientIntegerAdapter.INSTANCE))
            .create();

    /**
     * The deserializer is registered for the exact type Map<String, Object>; other map types keep
     * Gson's default handling, which reads every number as Double.
     */
    private static Gson MAP_GSON = new GsonBuilder()
            .registerTypeAdapter(new TypeToken<Map<String, Object>>(){}.getType(), new MapDeserializerDoubleAsIntFix())
            .create();

    /**
     * String转JsonElement
     */
    @Nullable
    public static JsonObject parseJsonObject(String info) {
        JsonElement jsonElement;
        try {
            jsonElement = JSON_PARSER.parse(info);
        }
        catch (JsonSyntaxException e) {
            // Syntax errors are logged and give null instead of propagating.
            LogUtil.error(TAG, e);
            return null;
        }
        if (jsonElement == null){
            return null;
        }
        // Arrays, primitives and JSON null all give null, so a non-null result is always an
        // object.
        if (!(jsonElement instanceof JsonObject)) {
            return null;
        }
        return jsonElement.getAsJsonObject();
    }

    @Nullable
    public static <T> T fromJsonElement(JsonElement jsonElement, Class<T> classOfT)  {
        try {
            // Only JsonSyntaxException and IllegalStateException are caught; other runtime
            // exceptions from Gson or from model construction still propagate.
            return GSON.fromJson(jsonElement, classOfT);
        }
        catch (JsonSyntaxException | IllegalStateException e) {
            LogUtil.error(TAG, e);
            return null;
        }
    }

    @Nullable
    public static <T> T fromJsonElementType(JsonElement jsonElement, Type paramType)  {
        try {
            return GSON.fromJson(jsonElement, paramType);
        }
        catch (JsonSyntaxException | IllegalStateException e) {
            LogUtil.error(TAG, e);
            return null;
        }
    }

    @Nullable
    public static <T> T fromJsonString(String json, Class<T> classOfT)  {
        try {
            return GSON.fromJson(json, classOfT);
        }
        catch (JsonSyntaxException | IllegalStateException e) {
            LogUtil.error(TAG, e);
            return null;
        }
    }

    @Nullable
    public static <T> T fromJsonStringType(String json, Type paramType)  {
        try {
            return GSON.fromJson(json, paramType);
        }
        catch (JsonSyntaxException | IllegalStateException e) {
            LogUtil.error(TAG, e);
            return null;
        }
    }

    /**
     * 解析数组
     */
    @Nullable
    public static <T> List<T> fromJsonList(String json, Class<T> classOfT) {
        // Null or empty input returns null rather than an empty list.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            List<T> ts = new ArrayList<>();
            // getAsJsonArray throws IllegalStateException for a non-array, which is caught below;
            // one malformed element likewise discards the whole list and yields null.
            JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : jsonArray) {
                ts.add(GSON.fromJson(element, classOfT));
            }
            return ts;
        }
        catch (JsonSyntaxException | IllegalStateException e) {
            LogUtil.error(TAG, e);
        }
        return null;
    }

    /**
     * 解析Boolean值
     *
     * @param jsonObject json数据
     * @param key key
     * @return 值
     */
    public static boolean getBoolean(JsonObject jsonObject, String key) {
        return getBooleanOrDefault(jsonObject, key, false);
    }

    /**
     * The default covers a null object, a missing key and an explicit JSON null; any other value
     * goes through getAsBoolean, which throws for an object or array.
     */
    public static boolean getBooleanOrDefault(JsonObject jsonObject, String key, boolean defVal) {
        if (jsonObject == null) {
            return defVal;
        }
        JsonElement field = jsonObject.get(key);
        if (field == null || field.isJsonNull()) {
            return defVal;
        }
        return field.getAsBoolean();
    }

    /**
     * 解析get double
     *
     * @param jsonObject json数据
     * @param key key
     * @return 值
     */
    public static double getDouble(JsonObject jsonObject, String key) {
        return getDoubleOrDefault(jsonObject, key, 0);
    }

    /**
     * The default is an int widened to double, so a fractional default cannot be passed.
     */
    public static double getDoubleOrDefault(JsonObject jsonObject, String key, int defVal) {
        if (jsonObject == null) {
            return defVal;
        }
        JsonElement field = jsonObject.get(key);
        if (field == null || field.isJsonNull()) {
            return defVal;
        }
        return field.getAsDouble();
    }

    /**
     * 解析get int
     *
     * @param jsonObject json数据
     * @param key key
     * @return 值
     */
    public static int getInt(JsonObject jsonObject, String key) {
        return getIntOrDefault(jsonObject, key, 0);
    }

    /**
     * getAsInt parses a string primitive, so "12" gives 12, while a non-numeric string throws
     * NumberFormatException.
     */
    public static int getIntOrDefault(JsonObject jsonObject, String key, int defVal) {
        if (jsonObject == null) {
            return defVal;
        }
        JsonElement field = jsonObject.get(key);
        if (field == null || field.isJsonNull()) {
            return defVal;
        }
        return field.getAsInt();
    }

    /**
     * 解析get jsonObject
     *
     * @param jsonObject json数据
     * @param key key
     * @return 值
     */
    public static JsonObject getJsonObject(JsonObject jsonObject, String key) {
        if (jsonObject == null) {
            return null;
        }

        JsonElement field = jsonObject.get(key);
        if (field == null || field.isJsonNull()) {
            return null;
        }
        // Throws IllegalStateException when the field exists but is not an object, such as an
        // array or a number.
        return field.getAsJsonObject();
    }

    /**
     * 解析get long
     *
     * @param jsonObject json数据
     * @param key key
     * @return 值
     */
    public static long getLong(JsonObject jsonObject, String key) {
        return getLongOrDefault(jsonObject, key, 0);
    }

    /**
     * Same default rules as the other getters; getAsLong parses numeric strings and throws on
     * objects or arrays.
     */
    public static long getLongOrDefault(JsonObject jsonObject, String key, long defVal) {
        if (jsonObject == null) {
            return defVal;
        }

        JsonElement field = jsonObject.get(key);
        if (field == null || field.isJsonNull()) {
            return defVal;
        }
        return field.getAsLong();
    }

    /**
     * 解析String值
     *
     * @param jsonObject json数据
     * @param key key
     * @return 值
     */
    public static String getString(JsonObject jsonObject, String key) {
        return getStringOrDefault(jsonObject, key, null);
    }

    public static String getStringOrDefault(JsonObject jsonObject, String key, String defVal) {
        if (jsonObject == null) {
            return defVal;
        }
        JsonElement field = jsonObject.get(key);
        if (field == null || field.isJsonNull()) {
            return defVal;
        }
        // A number or boolean primitive is returned as its text, so 5 gives "5".
        return field.getAsString();
    }

    @Nullable
    public static <T> T mapToObject(Map<String, Object> map, Class<T> classOfT){
        // Converts through a JsonElement tree instead of a string, so GSON's lenient adapters
        // apply to the map's values; null when building the tree fails.
        JsonElement jsonElement = toJsonTree(map);
        if (jsonElement == null){
            return null;
        }
        return fromJsonElement(jsonElement, classOfT);
    }

    /**
     * 在json末尾添加一个字段
     *
     * @param json json字段
     * @param name 添加的字段名
     * @param value 添加的字段值
     * @return 修改后的json
     */
    public static String addProperty(String json, String name, String value) {
        // Empty input and input that is not a JSON object come back unchanged.
        if (TextUtils.isEmpty(json)) {
            return json;
        }
        JsonObject info = parseJsonObject(json);
        if (info == null) {
            return json;
        }
        // An existing property with the same name is replaced, and the result is re-serialised
        // compactly, so the input's spacing is not kept.
        info.addProperty(name, value);
        return info.toString();
    }

    @Nullable
    public static String toJson(Object src) {
        try {
            // Null means serialisation failed; a null src itself serialises to the string "null".
            return GSON.toJson(src);
        }
        catch (JsonIOException | IllegalStateException e) {
            LogUtil.error(TAG, e);
        }
        return null;
    }

    @Nullable
    public static JsonElement toJsonTree(Object src) {
        try {
            return GSON.toJsonTree(src);
        }
        catch (JsonIOException | IllegalStateException e) {
            LogUtil.error(TAG, e);
        }
        return null;
    }

    /**
     * map 太坑了 没办法使用 GSON.fromJson 需要使用这种将int 转为 double 了
     */
    @Nullable
    public static Map<String, Object> fromJsonToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            Type paramType = new TypeToken<Map<String, Object>>(){}.getType();
            // For example, {"a":1,"b":1.5,"c":[2]} yields a=1L, b=1.5 and c=[2L], whereas GSON
            // would give 1.0 and 2.0.
            return MAP_GSON.fromJson(json, paramType);
        }
        catch (JsonSyntaxException | IllegalStateException e) {
            LogUtil.error(TAG, e);
            return null;
        }
    }
}
