/*
 * Stores the app's settings in one SharedPreferences file through static getters and setters, each
 * tied to a key constant. Every access goes through prefs(), which wraps a fresh handle to the
 * file in TypedPrefs, so each value is saved under its key with a one-letter type prefix. Some key
 * names come from StringDecoder when the class loads; others are plain literals. Writes use
 * commit(), which writes to disk on the calling thread before returning.
 */
package app.core;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import huam.hero.offline.roplix.Xixi1App;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import ads.tracking.EventKeyConstants;
import app.text.StringDecoder;

// SharedPreferences storage and retrieval
public abstract class AppPrefs {

    /**
     * setToken writes the token string under this key.
     */
    public static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * loadDefaults reads the stored value under this key and uses the asset text only when nothing
     * is stored.
     */
    public static final String defaultsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * deviceId stores the generated id under this key.
     */
    public static final String deviceIdKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * getCount reads an int under this key, with 0 when nothing is stored.
     */
    public static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // The shown-ad count, the lifetime ad revenue and the revenue since the last milestone add their own names to
    // their hidden keys, so that they stay apart from the other keys that decode alike.
    public static final String versionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + "versionKey";
    public static final String rateKeyAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sessionKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String lastSeenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String installKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sessionIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String scaleKeyAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String dataKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String userKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String userNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String enabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String rewardKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String adKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String bannerKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String assetFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Final but left unassigned here, so the static block below must assign it exactly once.
     */
    public static final String rateKey;
    public static final String KEY_VERIFIED = "KEY_VERIFIED";
    public static final String KEY_LAUNCH_COUNT = "KEY_LAUNCH_COUNT";
    // the verify screen reads the splash's launch counter under this name
    public static final String openCountKey = KEY_LAUNCH_COUNT;
    public static final String firstLaunchKey = "firstLaunchKey";
    public static final String countryKey = "countryKey";
    public static final String topicsKey = "topicsKey";
    public static final String entriesKey = "entriesKey";
    public static final String queueKey = "queueKey";
    public static final String indexKey = "indexKey";
    public static final String playSourceKey = "playSourceKey";
    public static final String guideShownKey = "guideShownKey";
    /**
     * The same name prefs() passes to getSharedPreferences, so every accessor in this class opens
     * one file.
     */
    public static final String prefsName = EventKeyConstants.EVENT_KEY_00;
    public static final String prefsFile = prefsName;
    /**
     * Assigned in the static block, like rateKey.
     */
    public static final String scaleKey;

    static {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Static initializers run in text order before any static method of the class runs, so
        // getRate and setRate always see this value.
        rateKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + "rateKey";
        scaleKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + "scaleKey";
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * prefs() returns a new wrapper each time, so edit, put and commit must be chained on the same
     * object, as here.
     */
    public static void setToken(String token) {
        AppPrefs.prefs().edit().putString(tokenKey, token).commit();
    }

    // Stored value, falling back to the bundled asset's contents
    public static String loadDefaults() {
        // The asset name is decoded anew on every call.
        String assetName = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String json = null;
        try {
            // The asset is read on every call, even when a stored value exists, because it is the
            // default handed to getString.
            InputStream is = Xixi1App.getAppContext().getResources().getAssets().open(assetName);
            // The buffer is sized by available() and filled by a single read; new String decodes
            // the bytes with the platform's default charset.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            json = new String(buffer);
        } catch (IOException e) {
            // On IOException json stays null, so the method returns null when nothing is stored
            // either.
            Logger2.errorWithThrowable(Logger2.defaultTag, e);
        }

        return AppPrefs.prefs().getString(defaultsKey, json);
    }

    public static float getScale() {
        // Returns 0 until a scale has been stored.
        return AppPrefs.prefs().getFloat(scaleKey, 0f);
    }

    public static float getRate() {
        return AppPrefs.prefs().getFloat(rateKey, 0f);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. Each call builds a new TypedPrefs, and that object holds its
     * own editor.
     */
    public static SharedPreferences prefs() {
        return new TypedPrefs(Xixi1App.getAppContext()
                .getSharedPreferences(EventKeyConstants.EVENT_KEY_00, 0));
    }

    /**
     * getPreferences, getPrefs and load all return prefs().
     */
    public static SharedPreferences getPreferences() {
        return prefs();
    }

    public static SharedPreferences getPrefs() {
        return prefs();
    }

    public static SharedPreferences load() {
        return prefs();
    }

    // The user may skip the verify screen
    public static boolean isSkipVerify() {
        // Returns the same stored boolean as isEnabled.
        return isEnabled();
    }

    public static boolean isEnabled() {
        return AppPrefs.prefs().getBoolean(enabledKey, false);
    }

    // Number of ads shown, counted under versionKey
    public static int getVersion() {
        // Returns 0 when no count has been stored yet.
        return AppPrefs.prefs().getInt(versionKey, 0);
    }

    public static void incrementLaunchCount() {
        // A missing value reads as 0, so the first call stores 1 and the second stores 2.
        int count = AppPrefs.prefs().getInt(launchCountKey, 0);
        AppPrefs.prefs().edit().putInt(launchCountKey, count + 1).commit();
    }

    // Random id, created and stored on first use
    public static String deviceId() {
        // A missing value and a stored empty string both lead to a new random UUID. Once it is
        // committed, later calls return the same id.
        String id = AppPrefs.prefs().getString(deviceIdKey, "");
        if (HashUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            AppPrefs.prefs().edit().putString(deviceIdKey, id).commit();
        }
        return id;
    }

    public static void setRate(float rate) {
        AppPrefs.prefs().edit().putFloat(rateKey, rate).commit();
    }

    public static int getCount() {
        return AppPrefs.prefs().getInt(countKey, 0);
    }

    /**
     * Synchronized on AppPrefs.class, so concurrent setData calls run one at a time.
     */
    public static synchronized void setData(String data) {
        AppPrefs.prefs().edit().putString(dataKey, data).commit();
    }

    /**
     * Returns false until the flag is stored.
     */
    public static boolean isFlagSet() {
        return AppPrefs.prefs().getBoolean(flagKey, false);
    }

    /**
     * Keeps each value type under its own name, so that keys that share a name (several are empty) and hold different
     * types don't read each other's values.
     */
    static final class TypedPrefs implements SharedPreferences, SharedPreferences.Editor {
        /**
         * The real preferences file. Every read and write is passed to it with a prefixed key.
         */
        final SharedPreferences prefs;
        /**
         * Set only by edit(). The put, remove, clear, commit and apply methods use it, so each of
         * them throws NullPointerException if edit() has not been called on this wrapper first.
         */
        SharedPreferences.Editor editor;

        TypedPrefs(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /**
         * Puts the type letter in front of the key. For example, typed('i', "count") gives
         * "icount".
         */
        static String typed(char type, String key) {
            return type + key;
        }

        /**
         * Returns a copy of the raw map, so its keys still carry their type prefixes.
         */
        @Override public Map<String, ?> getAll() { return new HashMap<>(prefs.getAll()); }
        /**
         * Each getter reads only its own prefix. A string and an int stored under the same key
         * therefore live apart.
         */
        @Nullable @Override public String getString(String key, @Nullable String defValue) { return prefs.getString(typed('s', key), defValue); }
        @Nullable @Override public Set<String> getStringSet(String key, @Nullable Set<String> defValues) { return prefs.getStringSet(typed('S', key), defValues); }
        @Override public int getInt(String key, int defValue) { return prefs.getInt(typed('i', key), defValue); }
        @Override public long getLong(String key, long defValue) { return prefs.getLong(typed('l', key), defValue); }
        @Override public float getFloat(String key, float defValue) { return prefs.getFloat(typed('f', key), defValue); }
        @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(typed('b', key), defValue); }
        @Override public boolean contains(String key) {
            // True if the key is stored under any of the six type prefixes.
            for (char type : new char[]{'s', 'S', 'i', 'l', 'f', 'b'}) if (prefs.contains(typed(type, key))) return true;
            return false;
        }
        /**
         * Returns this wrapper rather than the raw editor, so the put calls that follow still add
         * the prefixes.
         */
        @Override public Editor edit() { editor = prefs.edit(); return this; }
        @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.registerOnSharedPreferenceChangeListener(listener); }
        @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.unregisterOnSharedPreferenceChangeListener(listener); }

        @Override public Editor putString(String key, @Nullable String value) { editor.putString(typed('s', key), value); return this; }
        @Override public Editor putStringSet(String key, @Nullable Set<String> values) { editor.putStringSet(typed('S', key), values); return this; }
        @Override public Editor putInt(String key, int value) { editor.putInt(typed('i', key), value); return this; }
        @Override public Editor putLong(String key, long value) { editor.putLong(typed('l', key), value); return this; }
        @Override public Editor putFloat(String key, float value) { editor.putFloat(typed('f', key), value); return this; }
        @Override public Editor putBoolean(String key, boolean value) { editor.putBoolean(typed('b', key), value); return this; }
        @Override public Editor remove(String key) {
            // Removes the key under all six prefixes, since its stored type is not known here.
            for (char type : new char[]{'s', 'S', 'i', 'l', 'f', 'b'}) editor.remove(typed(type, key));
            return this;
        }
        /**
         * Wipes the whole file, with every key of every type.
         */
        @Override public Editor clear() { editor.clear(); return this; }
        /**
         * Writes the pending changes synchronously and returns whether the write succeeded.
         */
        @Override public boolean commit() { return editor.commit(); }
        @Override public void apply() { editor.apply(); }
    }
}
