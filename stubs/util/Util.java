// Stand-in for the media player library's Util: the device's SDK level.
package util;

import android.os.Build;

public final class Util {
    public static final int VERGE = Build.VERSION.SDK_INT;

    private Util() {
    }
}
