package app.json;

import app.core.Logger2;
import app.text.StringDecoder;
import com.grack.nanojson.JsonObject;

public abstract class DurationReader {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // The stored value is in seconds; it is returned in milliseconds.
    public static long readMillis(JsonObject jsonObject) {
        try {
            return Long.parseLong(jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}))) * 1000L;
        } catch (Exception e) {
            Logger2.error(TAG, e);
            return 0L;
        }
    }
}
