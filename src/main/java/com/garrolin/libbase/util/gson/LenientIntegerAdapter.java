/*
 * Gson adapter for Integer that also accepts JSON booleans, mapping true to 1 and false to 0; JSON
 * null stays null.
 */
package com.garrolin.libbase.util.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LenientIntegerAdapter extends TypeAdapter<Integer> {

    public static final TypeAdapter<Integer> INSTANCE = new LenientIntegerAdapter();

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (in.peek() == JsonToken.BOOLEAN) {
            return in.nextBoolean() ? 1 : 0;
        }
        // nextInt also parses numeric strings such as "7", but throws NumberFormatException for
        // fractions like 2.5 or values outside int range.
        return in.nextInt();
    }

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

}
