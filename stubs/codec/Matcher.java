// Stand-in for the media player library's codec ranking: a score of a codec, higher first.
package codec;

public interface Matcher<T> {
    int rankCodec(T codec);
}
