package app.debug;

/**
 * Switches for extra diagnostics.
 */
public final class DebugFlags {
    /** Logs download requests that the manager still holds when the service stops. */
    public static boolean loggingEnabled;

    private DebugFlags() {
    }
}
