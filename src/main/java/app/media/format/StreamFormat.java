package app.media.format;

/** The format of a loaded stream. */
public final class StreamFormat {
    public final String mimeType;

    public StreamFormat(String mimeType) {
        this.mimeType = mimeType;
    }
}
