/*
 * Converts a Gson JsonElement tree into plain Java values for Map<String, Object> targets: objects
 * become maps, arrays become lists, and primitives become Boolean, String, Long or Double.
 * convertElement recurses through nested objects and arrays, and deserialize casts its top-level
 * result, so the input must be a JSON object.
 */
package com.garrolin.libbase.util.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Deserializes maps keeping whole numbers as longs instead of turning them into doubles
 */
public class MapDeserializerDoubleAsIntFix implements JsonDeserializer<Map<String, Object>> {
    @Override
    public Map<String, Object> deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        // A top-level array or primitive would produce a List or a scalar, and this cast then
        // throws ClassCastException.
        return (Map<String, Object>) convertElement(json);
    }

    public Object convertElement(final JsonElement element) {
        if (element.isJsonArray()) {
            List<Object> newArray = new ArrayList<>();
            JsonArray e = element.getAsJsonArray();
            for (JsonElement json : e) {
                newArray.add(convertElement(json));
            }
            return newArray;
        } else if (element.isJsonObject()) {
            // LinkedTreeMap keeps keys in the order they appear in the JSON.
            Map<String, Object> map = new LinkedTreeMap<>();
            JsonObject element2 = element.getAsJsonObject();
            for (Entry<String, JsonElement> entry : element2.entrySet()) {
                map.put(entry.getKey(), convertElement(entry.getValue()));
            }
            return map;
        } else if (element.isJsonPrimitive()) {
            JsonPrimitive prim = element.getAsJsonPrimitive();

            if (prim.isBoolean()) {
                return prim.getAsBoolean();
            } else if (prim.isString()) {
                return prim.getAsString();
            } else if (prim.isNumber()) {
                Number num = prim.getAsNumber();
                // A number equal to its own truncation is returned as Long, so 3 or 3.0 gives 3L
                // while 2.5 stays a Double.
                if (num.doubleValue() == num.longValue()) {
                    return num.longValue();
                } else {
                    return num.doubleValue();
                }
            }
        }
        // JSON null elements become null values in the surrounding map or list.
        return null;
    }
}
