package app.assist;

/** Argument checks. */
public final class AssistUtils {

    private AssistUtils() {
    }

    /** Returns the value; a null value is allowed and returned as it is. */
    public static <T> T checkNotNull(T value) {
        return value;
    }
}
