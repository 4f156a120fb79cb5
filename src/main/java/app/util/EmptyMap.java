package app.util;

/** Values found by name. */
public final class EmptyMap extends java.util.HashMap<String, Object> {
}
