/*
 * An exception that carries an integer error code beside its message and an optional cause.
 */
package app.media.error;

import app.media.common.DiagnosticInfo;

/** A failure while decoding, with an error code. */
public class DecoderException extends Exception {
    public final int errorCode;

    public DecoderException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public DecoderException(DiagnosticInfo cause) {
        super(cause);
        // A failure wrapped from a DiagnosticInfo carries no code of its own, so its code is 0.
        this.errorCode = 0;
    }

    public DecoderException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
