package app.compat;

import android.os.Build;
import android.os.ext.SdkExtensions;

/** The SDK extension versions of the device (android.os.ext.SdkExtensions, API 30 on). */
public final class ExtensionVersions {
    public static final ExtensionVersions instance = new ExtensionVersions();

    public int versionFor(int extension) {
        return Build.VERSION.SDK_INT >= 30 ? SdkExtensions.getExtensionVersion(extension) : 0;
    }
}
