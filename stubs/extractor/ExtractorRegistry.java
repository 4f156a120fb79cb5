// Stand-in for the media player library's default extractors: the order of their file types.
package extractor;

public final class ExtractorRegistry {
    public static final int[] TYPE_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20};

    private ExtractorRegistry() {
    }
}
