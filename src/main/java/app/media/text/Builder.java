/*
 * Collects a caption format's fields for CaptionInfo to copy. Only the mime type has a chaining
 * setter; the other fields are set directly.
 */
package app.media.text;

/** Builds a caption track's format. */
public final class Builder {
    public String mimeType;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public int accessibilityChannel;
    public String label;

    public Builder setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }
}
