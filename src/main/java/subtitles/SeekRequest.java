package subtitles;

/**
 * Which cues a subtitle parser hands out: those from timeUs on (unset: all), and, if forSizedInnerTranslationUnit,
 * also those before it, after the others.
 */
public final class SeekRequest {
    public final long timeUs;
    public final boolean forSizedInnerTranslationUnit;

    public SeekRequest(long timeUs, boolean forSizedInnerTranslationUnit) {
        this.timeUs = timeUs;
        this.forSizedInnerTranslationUnit = forSizedInnerTranslationUnit;
    }
}
