/*
 * Reads single string values out of a parsed nanojson tree by walking fixed chains of object keys
 * and array indexes, with each key produced at call time by StringDecoder.decode. The public
 * methods are stateless and independent of one another, and the only shared member is TAG, which
 * is used when logging. Any exception raised along a path is caught and logged. The method then
 * returns an empty string, or in getConditionalString whatever value had been assigned before the
 * failure. Two methods join the string field of several array elements instead of reading a single
 * one.
 */
package app.json;

import app.core.Logger2;
import app.text.StringDecoder;
import java.util.Iterator;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

/**
 * Extracts nested strings from JSON trees.
 */
public abstract class JsonExtractor {
    /**
     * Tag passed to Logger2 for every caught exception in this class; it takes Logger2.defaultTag
     * rather than a class-specific value.
     */
    public static final String TAG = Logger2.defaultTag;

    /**
     * Returns the string two levels down only when the top-level key is present. Otherwise, or
     * when the lookup throws, the result is an empty string.
     */
    public static String getNestedString(final JsonObject root) {
        try {
            if (root.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return root.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (final Exception e) {
            Logger2.errorWithThrowable(TAG, e);
        }
        return "";
    }

    /**
     * s starts empty, so a missing key, or an exception before any assignment, gives the caller
     * "".
     */
    public static String getConditionalString(final JsonObject root) {
        String s = "";
        try {
            // When this top-level key exists, both inner checks run one after the other. The else
            // branch is skipped even if neither inner key matches, which leaves s as "".
            if (root.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (root.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // If this four-level read throws, s keeps its earlier value, because the
                    // exception happens before the assignment.
                    s = root.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A match here takes precedence over the one above
                if (root.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Runs after the first inner branch, so when both inner keys exist this result
                    // overwrites the first. If this read throws after the first one succeeded, the
                    // catch leaves the first result in s.
                    s = root.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (root.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Fallback path, used only when the first top-level key is absent. It takes
                // element 0 of two arrays along the way, and any failure on that path leaves s as
                // "".
                s = root.getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0)
                        .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0)
                        .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (final Exception e) {
            Logger2.errorWithThrowable(TAG, e);
        }
        return s;
    }

    /**
     * Follows element 0 of two nested arrays without any presence checks, so a missing step is
     * handled only by the catch.
     */
    public static String getChildString(final JsonObject root) {
        try {
            return root.getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0)
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0)
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (final Exception e) {
            Logger2.errorWithThrowable(TAG, e);
        }
        return "";
    }

    /**
     * Joins a string from each element of the array found under element 1 of the top-level array,
     * in iteration order. For example, elements holding "a", "b" and "c" give "abc".
     */
    public static String concatItems(final JsonObject root) {
        try {
            final StringBuilder sb = new StringBuilder();
            final JsonArray items = root.getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(1)
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This is a raw iterator, so each element is cast to JsonObject. A non-object element
            // throws, and the partly built result is dropped in favour of "".
            final Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                sb.append(((JsonObject) iterator.next())
                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return sb.toString();
        } catch (final Exception e) {
            Logger2.errorWithThrowable(TAG, e);
        }
        return "";
    }

    /**
     * Reads the same array as concatItems but leaves out its last element.
     */
    public static String concatAllButLast(final JsonObject root) {
        try {
            final StringBuilder sb = new StringBuilder();
            final JsonArray items = root.getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(1)
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The bound is size minus one. Three elements give elements 0 and 1, while one or zero
            // elements run no iterations and give "".
            for (int i = 0; i < items.size() - 1; i++) {
                sb.append(items.getObject(i).getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return sb.toString();
        } catch (final Exception e) {
            Logger2.errorWithThrowable(TAG, e);
        }
        return "";
    }

    /**
     * Descends through three objects, then reads a field of element 0 of an array; any failure is
     * logged and gives "".
     */
    public static String getPathString(final JsonObject root) {
        try {
            return root.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0)
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (final Exception e) {
            Logger2.errorWithThrowable(TAG, e);
        }
        return "";
    }
}
