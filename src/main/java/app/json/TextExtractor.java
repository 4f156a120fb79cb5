package app.json;

import app.core.Logger2;
import app.text.StringDecoder;
import com.grack.nanojson.JsonObject;

/**
 * Extracts text values from parsed JSON objects along fixed nested paths.
 * Failures are logged and yield an empty string.
 */
public abstract class TextExtractor {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reads a string from one of two nested object paths.
     *
     * Each path is only read when its guarding key exists in the selected
     * object; the second path wins when both are present. Errors are logged
     * and an empty string is returned.
     */
    public static String readPrimary(JsonObject raw) {
        String value = "";
        try {
            if (raw.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) value = raw.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (raw.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) value = raw.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            Logger2.errorWithThrowable(TAG, ex);
        }
        return value;
    }

    /**
     * Concatenates a string field of every object in a nested array.
     *
     * Errors are logged and an empty string is returned.
     */
    public static String joinValues(JsonObject raw) {
        try {
            java.lang.StringBuilder value = new java.lang.StringBuilder();
            java.util.Iterator segments = raw.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).iterator();
            while (segments.hasNext()) {
                value.append(((JsonObject) segments.next()).getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return value.toString();
        } catch (Exception ex) {
            Logger2.errorWithThrowable(TAG, ex);
            return "";
        }
    }

    /**
     * Reads a string field of the first object in a nested array.
     *
     * Errors are logged and an empty string is returned.
     */
    public static String readFirst(JsonObject root) {
        try {
            return root.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            Logger2.errorWithThrowable(TAG, ex);
        }
        return "";
    }

    /**
     * Reads a string field of the first object in a nested array, using an
     * alternate set of keys.
     *
     * Errors are logged and an empty string is returned.
     */
    public static String readAlternate(JsonObject root) {
        try {
            return root.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            Logger2.errorWithThrowable(TAG, ex);
        }
        return "";
    }

}
