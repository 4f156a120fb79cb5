package app.json;

import app.core.Logger2;
import app.text.StringDecoder;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

/**
 * Reads individual JSON fields; failures are logged and yield an empty string.
 */
public abstract class FieldReader {
    public static final String TAG = Logger2.defaultTag;

    /**
     * Reads a top-level string value when its guarding key is present.
     *
     * Errors are logged and an empty string is returned.
     */
    public static String readIfPresent(JsonObject payload) {
        try {
            if (payload.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return payload.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ex) {
            Logger2.errorWithThrowable(TAG, ex);
        }
        return "";
    }

    /**
     * Reads a string field of a nested object.
     *
     * Errors are logged and an empty string is returned.
     */
    public static String readNodeText(JsonObject payload) {
        try {
            return payload.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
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
    public static String readFirstListItem(JsonObject payload) {
        try {
            return payload.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            Logger2.errorWithThrowable(TAG, ex);
        }
        return "";
    }

    /**
     * Reads a string field of the last object in a nested array.
     *
     * Errors, including an empty array, are logged and an empty string is
     * returned.
     */
    public static String readLastListItem(JsonObject payload) {
        try {
            JsonArray array = payload.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return array.getObject(array.size() - 1).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            Logger2.errorWithThrowable(TAG, ex);
        }
        return "";
    }

    /**
     * Reads a string field of a nested object, using another pair of keys.
     *
     * Errors are logged and an empty string is returned.
     */
    public static String readText(JsonObject payload) {
        try {
            return payload.getObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            Logger2.errorWithThrowable(TAG, ex);
        }
        return "";
    }

}
