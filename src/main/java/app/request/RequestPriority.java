package app.request;

/**
 * The priority of a download.
 */
public enum RequestPriority {
    LOW,
    NORMAL,
    HIGH;

    public static final RequestPriority defaultPriority = NORMAL;
}
