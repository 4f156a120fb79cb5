package app.net.tls;

import org.conscrypt.Conscrypt;

/** Whether Conscrypt's TLS provider can be used here: its classes load and its native part is there. */
public abstract class ChannelAdapter {
    public static final boolean ENABLED;

    static {
        boolean enabled;
        try {
            Class.forName("org.conscrypt.Conscrypt$Version", false, ChannelAdapter.class.getClassLoader());
            enabled = Conscrypt.isAvailable();
        } catch (Throwable e) {
            enabled = false;
        }
        ENABLED = enabled;
    }
}
