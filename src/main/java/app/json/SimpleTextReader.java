/*
 * Reads one string by going from an object to its array, then to the string field of the array's
 * first element; any exception in that chain is logged and yields an empty string.
 */
package app.json;

import app.core.Logger2;
import app.text.StringDecoder;
import com.grack.nanojson.JsonObject;

public abstract class SimpleTextReader {
    public static final String TAG = Logger2.DEFAULT_TAG;

    public static String readTextField(JsonObject jsonObject) {
        try {
            return jsonObject.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getArray(StringDecoder.decode(new byte[]{}, new byte[]{})).getObject(0)
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Logger2.error(TAG, e);
            return "";
        }
    }
}
