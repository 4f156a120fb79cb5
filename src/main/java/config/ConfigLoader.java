package config;

import android.content.Context;

import com.facebook.ads.u99c_2;

import remote.ConfigClient;

/** Refreshes the remote config when the playback service starts: fetch, activate, re-read. */
public final class ConfigLoader {
    public static ConfigLoader instance;

    public final Context context;

    public ConfigLoader(Context context) {
        this.context = context;
    }

    public void attach(Object owner) {
        u99c_2 holder = u99c_2.ࡂ();
        ((ConfigClient) holder.ภ).fetchAndActivate().addOnSuccessListener(activated -> holder.म());
    }
}
