/*
 * Unchecked exception reporting that a buffer's current size is below the size it requires.
 */
package media.codec;

import format.MessageFormatter;

public final class InsufficientBufferException extends IllegalStateException {
    public InsufficientBufferException(int currentSize, int requiredSize) {
        super(MessageFormatter.format("Buffer too small (", currentSize, " < ", requiredSize, ")"));
    }
}
