package app.json;

import app.core.Logger2;
import app.text.StringDecoder;
import com.grack.nanojson.JsonObject;

/**
 * Extracts response values by walking fixed nested paths.
 * Missing fields are logged and yield an empty string.
 */
public abstract class PathResolver {
    public static final String TAG = Logger2.defaultTag;

    /**
     * Reads a string field of the first object in a nested array, when the
     * root key is present.
     *
     * Errors are logged and an empty string is returned.
     */
    public static String readNestedFirst(JsonObject payload) {
        try {
            if (payload.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return payload.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ex) {
            Logger2.errorWithThrowable(TAG, ex);
        }
        return "";
    }

    /**
     * Reads a deeply nested string along one of two response shapes.
     *
     * The first shape is a chain of nested objects; the second goes through
     * two arrays, taking the first element of each. Errors are logged and an
     * empty string is returned.
     */
    public static String readDeepPath(JsonObject data) {
        try {
            if (data.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return data.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (data.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return data.getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0).getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0).getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ex) {
            Logger2.errorWithThrowable(TAG, ex);
        }
        return "";
    }

    /**
     * Reads an optional string two objects deep, when the root key is present.
     *
     * Errors are logged and an empty string is returned.
     */
    public static String readOptional(JsonObject payload) {
        String value = "";
        try {
            if (payload.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = payload.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ex) {
            Logger2.errorWithThrowable(TAG, ex);
        }
        return value;
    }

    /**
     * Reads a string two objects deep, when the root key is present.
     *
     * Errors are logged and an empty string is returned.
     */
    public static String readDirect(JsonObject payload) {
        try {
            if (payload.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return payload.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ex) {
            Logger2.errorWithThrowable(TAG, ex);
        }
        return "";
    }

    /**
     * Reads a string field of the first object in a nested array.
     *
     * Errors are logged and an empty string is returned.
     */
    public static String readChildText(JsonObject payload) {
        try {
            return payload.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            Logger2.errorWithThrowable(TAG, ex);
        }
        return "";
    }
}
