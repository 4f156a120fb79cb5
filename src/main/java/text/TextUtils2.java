package text;

/** Starts a string builder with a first part. */
public abstract class TextUtils2 {
    public static StringBuilder newBuilder(String first) {
        return new StringBuilder(first == null ? "" : first);
    }
}
