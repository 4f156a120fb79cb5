package app.persist;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

import app.core.AppPrefs;

/**
 * Work run off the main thread; mode 11 saves the play queue as a JSON array under the given preference key.
 */
public final class BackgroundJob implements Callable<Object> {
    public final int mode;
    public final Object data;
    public final String key;

    public BackgroundJob(int mode, Object data, String key) {
        this.mode = mode;
        // The queue keeps changing on the main thread, so a copy is saved.
        this.data = new ArrayList<Object>((Collection<?>) data);
        this.key = key;
    }

    @Override
    public Object call() {
        AppPrefs.prefs().edit().putString(key, new Gson().toJson(data)).commit();
        return Boolean.TRUE;
    }
}
