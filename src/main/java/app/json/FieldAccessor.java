/*
 * Reads single fields from a nanojson JsonObject, each under a key built by StringDecoder, and
 * lets no exception escape: each method logs it with TAG through Logger2 and falls back to an
 * empty string, zero or no result. The methods share no state, so the order of calls does not
 * matter.
 */
package app.json;

import app.core.Logger2;
import app.core.StringUtils;
import app.text.StringDecoder;
import com.grack.nanojson.JsonObject;

public abstract class FieldAccessor {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Reads the value and discards it.
    public static void clearCounter(JsonObject jsonObject) {
        try {
            jsonObject.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }
    }

    public static String getText(JsonObject jsonObject) {
        try {
            return jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Logger2.error(TAG, e);
            return "";
        }
    }

    /**
     * Zero comes back both as the getInt default and from the catch, so a missing field and a
     * failed read look the same to the caller.
     */
    public static int getCount(JsonObject jsonObject) {
        try {
            return jsonObject.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Exception e) {
            Logger2.error(TAG, e);
            return 0;
        }
    }

    // Reads the value and discards it.
    public static void clearIndex(JsonObject jsonObject) {
        try {
            jsonObject.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }
    }

    // Reads the value and discards it.
    public static void clearFlag(JsonObject jsonObject) {
        try {
            jsonObject.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }
    }

    public static void validateNumeric(JsonObject jsonObject) {
        try {
            // An empty string returns early; any other goes to parseLong, where text such as "12a"
            // throws and is logged, and the parsed number is dropped either way.
            String string = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (StringUtils.isEmpty(string)) {
                return;
            }
            Long.parseLong(string);
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }
    }
}
