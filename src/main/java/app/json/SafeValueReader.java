/*
 * Reads top-level string fields of a nanojson JsonObject, either returning them, checking that
 * they parse as numbers, or turning a number into a formatted duration via AnalyticsUtils. Every
 * method catches any exception and logs it under TAG; those that return a value give an empty
 * string on failure.
 */
package app.json;

import app.core.Logger2;
import app.music.util.AnalyticsUtils;
import app.text.StringDecoder;
import com.grack.nanojson.JsonObject;

public abstract class SafeValueReader {


    /**
     * Unlike the other readers here, the tag is built once by StringDecoder.decode when the class
     * is initialised, not taken from Logger2.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // The value is read but not used; only a failure is logged.
    public static void readValueIgnoringResult(JsonObject obj) {
        try {
            obj.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Logger2.logEx(TAG, e);
        }
    }
                
    // The parsed number is not used; only a failure is logged.
    public static void checkLongValue(JsonObject obj) {
        try {
            // Long.parseLong throws NumberFormatException for text that is not a whole number or
            // lies outside the long range, so "42" passes quietly while "4x" is logged.
            Long.parseLong(obj.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            Logger2.logEx(TAG, e);
        }
    }
                
    // The value is read but not used; only a failure is logged.
    public static void readOtherValueIgnoringResult(JsonObject obj) {
        try {
            obj.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Logger2.logEx(TAG, e);
        }
    }
                
    public static String readValue(JsonObject obj) {
        try {
            return obj.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Logger2.logEx(TAG, e);
            return "";
        }
    }
                
    public static String readFormattedDuration(JsonObject obj) {
        try {
            // The text must fit in an int: "90" becomes 90 before formatting, while "3000000000"
            // overflows, throws NumberFormatException and yields an empty string.
            return AnalyticsUtils.formatDuration(Integer.parseInt(obj.getString(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            Logger2.logEx(TAG, e);
            return "";
        }
    }
                
    public static String readFirstListItemString(JsonObject obj) {
        try {
            return obj.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                      .getArray(StringDecoder.decode(new byte[]{}, new byte[]{}))
                      .getObject(0)
                      .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Logger2.logEx(TAG, e);
            return "";
        }
    }
                
}
