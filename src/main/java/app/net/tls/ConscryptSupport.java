/*
 * Reports whether Conscrypt support is switched on and whether the loaded Conscrypt version is
 * recent enough.
 */
package app.net.tls;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {

    public static boolean isEnabled() {
        return ChannelAdapter.ENABLED;
    }

    // True when the Conscrypt version is at least 2.1.0.
    public static boolean isConscryptVersionSupported() {
        Conscrypt.Version v = Conscrypt.version();
        if (v.major() != 2) return v.major() > 2;
        if (v.minor() != 1) return v.minor() > 1;
        // Any non-negative patch passes, so every 2.1.x counts; 2.0.9 fails at the minor check and
        // 3.0.0 passes at the major check.
        return v.patch() >= 0;
    }
}
