/*
 * Pulls one string out of a nested nanojson structure by walking a chain of objects, then an
 * array, then the string field of that array's first element. The keys at each step come from
 * StringDecoder; the two fixed-depth readers differ only in their path, and readOptionalText first
 * checks that a key is present. Any exception along a chain is logged under Logger2's default tag
 * and turns into an empty string, so callers cannot tell a missing path from an empty value.
 */
package app.json;

import app.core.Logger2;
import app.text.StringDecoder;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

public abstract class FieldTextExtractor {
    public static final String TAG = Logger2.DEFAULT_TAG;

    public static String readSecondText(JsonObject jsonObject) {
        try {
            // Only index 0 of the array is read; any further elements are ignored.
            return jsonObject.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getArray(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(0).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Logger2.error(TAG, e);
            return "";
        }
    }

    public static String readOptionalText(JsonObject jsonObject) {
        try {
            // jsonArray holds the deeper array when the has check succeeds and null otherwise.
            JsonArray jsonArray = jsonObject.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? jsonObject.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getArray(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
            // The same check is repeated here: when it holds, the path is walked again, and when
            // it fails, getObject(0) is called on the null jsonArray, the NullPointerException is
            // caught and "" is returned.
            return (jsonObject.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? jsonObject.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getArray(StringDecoder.decode(new byte[]{}, new byte[]{})) : jsonArray)
                    .getObject(0).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Logger2.error(TAG, e);
            return "";
        }
    }

    public static String readFirstText(JsonObject jsonObject) {
        try {
            return jsonObject.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getArray(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getObject(0).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Logger2.error(TAG, e);
            return "";
        }
    }
}
