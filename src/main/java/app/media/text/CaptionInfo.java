/*
 * Holds a fixed caption format, copied field by field from a Builder when it is constructed.
 */
package app.media.text;

/** The format of a closed-caption track. */
public final class CaptionInfo {
    public final String mimeType;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final int accessibilityChannel;
    public final String label;

    /**
     * Every field is copied once here, so changing the builder afterwards does not change this
     * format.
     */
    public CaptionInfo(Builder builder) {
        this.mimeType = builder.mimeType;
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.label = builder.label;
    }
}
