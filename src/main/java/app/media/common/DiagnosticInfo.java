package app.media.common;

/** Diagnostic details of a decoder failure. */
public final class DiagnosticInfo extends Exception {
    public DiagnosticInfo(String message) {
        super(message);
    }
}
