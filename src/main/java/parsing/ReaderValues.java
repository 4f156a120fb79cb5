package parsing;

import java.io.IOException;

import reading.ValueReader;
import readerrors.ReadException;

/** Reads single values. */
public abstract class ReaderValues {
    /**
     * Reads a double and narrows it to float, losing precision; an IOException from the reader is
     * rethrown as a ReadException.
     */
    public static float readFloat(ValueReader reader) throws ReadException {
        try {
            return (float) reader.nextDouble();
        } catch (IOException e) {
            throw new ReadException(e);
        }
    }
}
