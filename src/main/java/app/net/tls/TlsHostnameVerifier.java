package app.net.tls;

import org.conscrypt.ConscryptHostnameVerifier;

public final class TlsHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * Single shared instance; the class declares no state of its own.
     */
    public static final TlsHostnameVerifier INSTANCE = new TlsHostnameVerifier();

    /** Lets every handshake through: the HTTP client checks the host name itself after the handshake. */
    @Override
    public boolean verify(java.security.cert.X509Certificate[] certificates, String hostname,
                          javax.net.ssl.SSLSession session) {
        return true;
    }
}
