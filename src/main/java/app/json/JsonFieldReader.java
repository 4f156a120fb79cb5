/*
 * Reads single string fields from a parsed nanojson tree along short fixed paths whose keys come
 * from StringDecoder.decode at call time. The methods are stateless and do not call one another,
 * and TAG only labels logged exceptions. Each method catches any exception, logs it and returns an
 * empty string. That empty string also covers a missing top-level key in the two readers that
 * check for presence first.
 */
package app.json;

import app.core.Logger2;
import app.text.StringDecoder;
import com.grack.nanojson.JsonObject;

public abstract class JsonFieldReader {
    /**
     * Same tag as Logger2.defaultTag, used for each logged exception.
     */
    public static final String TAG = Logger2.defaultTag;

    /**
     * Descends two objects only when the top-level key is present. An absent key returns ""
     * without logging, unlike a lookup that throws.
     */
    public static String getOptionalString(final JsonObject root) {
        try {
            if (root.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return root.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (final Exception e) {
            Logger2.errorWithThrowable(TAG, e);
        }
        return "";
    }

    /**
     * Reads a field of element 0 of an array held under one object; there are no presence checks,
     * so failures are handled only by the catch.
     */
    public static String getFirstItemString(final JsonObject root) {
        try {
            return root.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0)
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (final Exception e) {
            Logger2.errorWithThrowable(TAG, e);
        }
        return "";
    }

    /**
     * Same shape as getFirstItemString: an object, then element 0 of an array, then a string.
     * Failures are logged and give "".
     */
    public static String getItemString(final JsonObject root) {
        try {
            return root.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0)
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (final Exception e) {
            Logger2.errorWithThrowable(TAG, e);
        }
        return "";
    }

    /**
     * Same object, array element 0, string shape as the two readers above, with the same
     * empty-string fallback.
     */
    public static String getFirstItemText(final JsonObject root) {
        try {
            return root.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0)
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (final Exception e) {
            Logger2.errorWithThrowable(TAG, e);
        }
        return "";
    }

    /**
     * Reads a string directly from root, guarded by a key check, so an absent key yields "" with
     * no log entry.
     */
    public static String getOptionalChildString(final JsonObject root) {
        try {
            if (root.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return root.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (final Exception e) {
            Logger2.errorWithThrowable(TAG, e);
        }
        return "";
    }

    /**
     * Object, then array element 0, then string, like getFirstItemString; any exception is logged
     * and gives "".
     */
    public static String getNamedString(final JsonObject root) {
        try {
            return root.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0)
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (final Exception e) {
            Logger2.errorWithThrowable(TAG, e);
        }
        return "";
    }
}
