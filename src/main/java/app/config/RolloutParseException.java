package app.config;

/** The rollouts metadata of a remote config could not be read. */
public final class RolloutParseException extends Exception {
    public RolloutParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
