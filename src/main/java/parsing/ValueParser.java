package parsing;

import reading.ValueReader;
import readerrors.ReadException;

/** Reads one value and scales it. */
public interface ValueParser {
    Object parse(ValueReader reader, float scale) throws ReadException;
}
