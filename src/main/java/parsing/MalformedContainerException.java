/*
 * Builds media3 ParserExceptions through create, with no cause, marked as malformed content of the
 * media data type.
 */
package parsing;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

/** A media container whose structure is broken. */
public final class MalformedContainerException extends ParserException {

    /**
     * Private, so create is the only way to build one.
     */
    private MalformedContainerException(String message) {
        super(message, null, true, C.DATA_TYPE_MEDIA);
    }

    public static MalformedContainerException create(String message) {
        return new MalformedContainerException(message);
    }
}
