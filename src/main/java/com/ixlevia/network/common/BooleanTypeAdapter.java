/*
 * Gson adapter that reads a boolean from a JSON boolean, number or string, and writes it back as a
 * JSON boolean or null.
 */
package com.ixlevia.network.common;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 这个类专门用来解析boolean值，也适合0，1，true，false组合
 */

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek) {
            case NULL:
                in.nextNull();
                return null;
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                // Any nonzero integer is true, so 2 gives true and 0 gives false; nextInt throws
                // on a non-integral value such as 1.5.
                return in.nextInt() != 0;
            case STRING:
                return parseBoolean(in.nextString());
            // Arrays and objects are rejected rather than coerced.
            default:
                throw new JsonParseException("Expected BOOLEAN or NUMBER but was " + peek);
        }
    }

    public static boolean parseBoolean(String value) {
        // Null or empty gives false, "0" or "false" in any case gives false, and any other text,
        // such as "yes" or "1", gives true.
        return !TextUtils.isEmpty(value) && (value.equalsIgnoreCase("true")|| !(value.equals("0") || value.equalsIgnoreCase("false")));
    }
}
