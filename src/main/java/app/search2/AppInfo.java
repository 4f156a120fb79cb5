package app.search2;

import android.net.Uri;

/**
 * Turns a stored song address into a file path: a file:// address gives its path, a plain path
 * stays as it is.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String resolvePath(String address) {
        if (address != null && address.startsWith("file:")) {
            return Uri.parse(address).getPath();
        }
        return address;
    }
}
