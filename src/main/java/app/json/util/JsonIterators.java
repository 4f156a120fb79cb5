package app.json.util;

import com.grack.nanojson.JsonObject;

import java.util.Iterator;

import app.text.StringDecoder;

/**
 * Walks the array that an object holds under a key given in StringDecoder's form.
 */
public final class JsonIterators {
    private JsonIterators() {
    }

    public static Iterator<Object> iterate(byte[] data, byte[] key, JsonObject object) {
        return object.getArray(StringDecoder.decode(data, key)).iterator();
    }
}
