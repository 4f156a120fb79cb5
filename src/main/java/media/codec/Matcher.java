package media.codec;

/** Scores how well a codec suits a format (media3's codec score provider). */
public interface Matcher<T> {
    int matches(T candidate);
}
