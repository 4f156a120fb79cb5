/*
 * Keeps the last remote-config fetch time, in milliseconds, in a private preferences file, which
 * FetchHandler compares with its minimum interval.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

/** The fetch metadata of the remote config, kept in its own preferences file. */
public final class LoaderEntry {
    public static final String PREFS_NAME = "remote_config_metadata";
    public static final String KEY_LAST_FETCH_TIME = "last_fetch_time_in_millis";

    public final SharedPreferences preferences;

    public LoaderEntry(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public long getLastFetchTime() {
        // Answers 0 until a fetch time has been stored.
        return preferences.getLong(KEY_LAST_FETCH_TIME, 0L);
    }

    public void setLastFetchTime(long time) {
        // apply() writes in the background, so the call returns before the value reaches disk.
        preferences.edit().putLong(KEY_LAST_FETCH_TIME, time).apply();
    }
}
