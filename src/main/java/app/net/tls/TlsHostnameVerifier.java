package app.net.tls;

import org.conscrypt.ConscryptHostnameVerifier;

public final class TlsHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * Single shared instance; the class declares no state of its own.
     */
    public static final TlsHostnameVerifier INSTANCE = new TlsHostnameVerifier();
}
