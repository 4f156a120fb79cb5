// Stand-in for the Chartboost SDK's preference store: the mode its SharedPreferences file is opened in, which the
// app sets; nothing here opens the file.
package storage;

import android.content.Context;

public class PreferenceStore {
    /** The Context mode the file is opened in (0 by default). */
    public Object mode = 0;

    public PreferenceStore(Context context, String name) {
    }
}
