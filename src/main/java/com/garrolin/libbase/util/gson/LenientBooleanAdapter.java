/*
 * Gson adapter for Boolean that also accepts JSON strings and numbers, so loosely typed payloads
 * map onto boolean fields.
 */
package com.garrolin.libbase.util.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LenientBooleanAdapter extends TypeAdapter<Boolean> {

    public static final TypeAdapter<Boolean> INSTANCE = new LenientBooleanAdapter();

    @Override
    public Boolean read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        else if (in.peek() == JsonToken.STRING) {
            // parseBoolean is true only for "true" in any letter case; "1" or "yes" give false.
            return Boolean.parseBoolean(in.nextString());
        }
        else if (in.peek() == JsonToken.NUMBER) {
            // Only 1 is true; 0 and 2 are false, and 1.5 makes nextInt throw.
            return in.nextInt() == 1;
        }
        return in.nextBoolean();
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }

}
