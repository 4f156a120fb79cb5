/*
 * Static helpers that pull a single string out of a nanojson JsonObject by walking one or two
 * nested objects, or an object, an array and its first element. Keys come from
 * StringDecoder.decode on each call, and every method turns an exception into a logged empty
 * string, so callers get a string instead of an exception.
 */
package app.json;

import app.core.Logger2;
import app.text.StringDecoder;
import com.grack.nanojson.JsonObject;

public abstract class FieldReader2 {


    public static final String TAG = Logger2.defaultTag;
    
    public static String readTwoLevelString(JsonObject obj) {
        // Fallback result: it comes back unlogged when the guard key is absent, and after logging
        // when the chain throws.
        String result = "";
        try {
            if (obj.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = obj.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            Logger2.logEx(TAG, e);
        }
        return result;
    }
                
	public static String readFirstListItemString(JsonObject obj) {
		try {
			// Only element 0 of the array is read; any later items are ignored.
			return obj.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
					  .getArray(StringDecoder.decode(new byte[]{}, new byte[]{}))
					  .getObject(0)
					  .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		} catch (Exception e) {
			Logger2.logEx(TAG, e);
			return "";
		}
	}

	public static String readChildString(JsonObject obj) {
		try {
			// One level down: the child object, then a string in it; a null obj or a failed lookup
			// lands in the catch.
			return obj.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
					  .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		} catch (Exception e) {
			Logger2.logEx(TAG, e);
			return "";
		}
	}

	public static String readOtherChildString(JsonObject obj) {
		try {
			return obj.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
					  .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		} catch (Exception e) {
			Logger2.logEx(TAG, e);
			return "";
		}
	}

	public static String readOtherTwoLevelString(JsonObject obj) {
		// Same guard-then-default pattern as readTwoLevelString, so a missing guard key gives an
		// empty string silently.
		String value = "";
		try {
			if (obj.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				value = obj.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
						   .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
						   .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		} catch (Exception e) {
			Logger2.logEx(TAG, e);
		}
		return value;
	}
                
	public static String readOtherFirstListItemString(JsonObject obj) {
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
