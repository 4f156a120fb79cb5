/*
 * Decoder error for subtitle parsing, built from a message, a DiagnosticInfo or a message with a
 * cause.
 */
package app.media.subtitle;

import app.media.common.DiagnosticInfo;
import app.media.error.DecoderException;

public final class SubtitleDecoderException extends DecoderException {
    public SubtitleDecoderException(String message) {
        // The message constructors pass a fixed 0 as the superclass's extra argument.
        super(message, 0);
    }

    public SubtitleDecoderException(DiagnosticInfo diagnosticInfo) {
        super(diagnosticInfo);
    }

    public SubtitleDecoderException(String message, Throwable cause) {
        super(message, cause, 0);
    }
}
