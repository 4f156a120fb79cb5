package readerrors;

/** A value could not be read. */
public class ReadException extends Exception {
    public ReadException(Throwable cause) {
        super(cause);
    }
}
