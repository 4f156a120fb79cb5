package app.codec;

/** Why a codec could not be made or run. */
public class CodecFailure extends Exception {
    public CodecFailure(Throwable cause) {
        super(cause);
    }
}
