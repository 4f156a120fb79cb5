/*
 * Reads one string from a fixed depth inside a nanojson JsonObject, one static method per path.
 * Each method walks a chain of getObject and getArray calls, taking element 0 of any array, with
 * every key built by StringDecoder.decode at the moment it is used. Any exception along the way is
 * caught, logged through Logger2 under TAG, and turned into an empty string, so callers get a
 * string back instead of an exception. The methods share only TAG and can be called in any order.
 */
package app.json;

import app.core.Logger2;
import app.text.StringDecoder;
import com.grack.nanojson.JsonObject;

public abstract class DeepFieldReader {


    public static final String TAG = Logger2.defaultTag;
    
    public static String readFirstItemOfNestedList(JsonObject obj) {
        try {
            // The guard means a missing top key returns an empty string without logging, while a
            // key that is present but leads to a broken chain reaches the catch and is logged.
            if (obj.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return obj.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getArray(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(0)
                          .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // Catching Exception also covers a null obj, because the containsKey call throws
            // NullPointerException before anything is read.
            Logger2.logEx(TAG, e);
        }
        return "";
    }
                
    // Tries the object path first, then the path through the lists.
    public static String readDeepStringWithListFallback(JsonObject obj) {
        // Only one path runs per call: if this key is present, its chain either returns or throws,
        // and a throw goes straight to the catch rather than on to the list path.
        try {
            if (obj.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return obj.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reached only when the first key is absent; this walk reads element 0 of two arrays
            // in turn, so only the first item at each list level counts.
            if (obj.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return obj.getArray(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(0)
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getArray(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(0)
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            Logger2.logEx(TAG, e);
        }
        return "";
    }
                
    public static String readFourLevelString(JsonObject obj) {
        // Starts as the fallback and stays empty if the guard key is missing or if the chain
        // throws before the assignment completes.
        String value = "";
        try {
            if (obj.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = obj.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                           .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                           .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                           .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                           .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            Logger2.logEx(TAG, e);
        }
        return value;
    }
                
    public static String readOtherFourLevelString(JsonObject obj) {
        try {
            if (obj.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Same four-object walk shape as readFourLevelString, but it returns directly
                // instead of through a local; a missing key or a failure still ends in an empty
                // string.
                return obj.getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                          .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            Logger2.logEx(TAG, e);
        }
        return "";
    }
                
    public static String readFirstListItemString(JsonObject obj) {
        try {
            // There is no containsKey check, so every failure on this path, whatever its cause,
            // goes through the catch and is logged.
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
