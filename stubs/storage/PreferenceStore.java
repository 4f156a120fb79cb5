// Stand-in for the Chartboost SDK's preference store: a named SharedPreferences file and the mode it is opened in.
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public final Context context;
    public final String name;
    /** The Context mode the file is opened in (0 by default). */
    public Object mode = 0;

    public PreferenceStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public SharedPreferences preferences() {
        return context.getSharedPreferences(name, (Integer) mode);
    }
}
