package config;

import android.content.Context;

import com.facebook.ads.ConfigHolder;

import remote.ConfigClient;

/** Refreshes the remote config when the playback service starts: fetch, activate, re-read. */
public final class ConfigLoader {
    public static ConfigLoader instance;

    public final Context context;

    public ConfigLoader(Context context) {
        this.context = context;
    }

    public void attach(Object owner) {
        ConfigHolder holder = ConfigHolder.remoteConfig();
        ((ConfigClient) holder.ภ).fetchAndActivate().addOnSuccessListener(activated -> holder.onConfigActivated());
    }
}
