package app.json;

/**
 * Thrown by the JSON scope builder when a value is put outside an object or the root scope is
 * closed.
 */
public class ScopeException extends RuntimeException {
    public ScopeException(String message) {
        super(message);
    }
}
