package diagnostics;

/** Names the thread that a check is about. */
public enum ThreadLabels {
    CURRENT
}
