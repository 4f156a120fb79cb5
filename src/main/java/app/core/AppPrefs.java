package app.core;

import android.content.SharedPreferences;

import huam.hero.offline.roplix.Xixi1App;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import ads.tracking.EventKeyConstants;
import app.text.StringDecoder;

// SharedPreferences storage and retrieval
public abstract class AppPrefs {

    public static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String deviceIdKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String versionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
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
    public static final String rateKey;
    public static final String scaleKey;

    static {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        rateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        scaleKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void setToken(String token) {
        AppPrefs.prefs().edit().putString(tokenKey, token).commit();
    }

    // Stored value, falling back to the bundled asset's contents
    public static String loadDefaults() {
        String assetName = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String json = null;
        try {
            InputStream is = Xixi1App.getAppContext().getResources().getAssets().open(assetName);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            json = new String(buffer);
        } catch (IOException e) {
            Logger2.errorWithThrowable(Logger2.defaultTag, e);
        }

        return AppPrefs.prefs().getString(defaultsKey, json);
    }

    public static float getScale() {
        return AppPrefs.prefs().getFloat(scaleKey, 0f);
    }

    public static float getRate() {
        return AppPrefs.prefs().getFloat(rateKey, 0f);
    }

    public static SharedPreferences prefs() {
        return Xixi1App.getAppContext()
                .getSharedPreferences(EventKeyConstants.EVENT_KEY_00, 0);
    }

    public static void incrementLaunchCount() {
        int count = AppPrefs.prefs().getInt(launchCountKey, 0);
        AppPrefs.prefs().edit().putInt(launchCountKey, count + 1).commit();
    }

    // Random id, created and stored on first use
    public static String deviceId() {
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

    public static synchronized void setData(String data) {
        AppPrefs.prefs().edit().putString(dataKey, data).commit();
    }

    public static boolean isFlagSet() {
        return AppPrefs.prefs().getBoolean(flagKey, false);
    }
}
