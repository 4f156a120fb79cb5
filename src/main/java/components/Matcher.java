package components;

/** Flags read while the shared schedulers are set up. */
public final class Matcher {
    public static int flags;
}
