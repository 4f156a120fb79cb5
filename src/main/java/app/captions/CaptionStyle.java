/*
 * Holds a style value and italic flag fixed at construction, plus a changeable color index.
 */
package app.captions;

public final class CaptionStyle {
    public final int style;
    public final boolean italic;
    public int colorIndex;

    public CaptionStyle(int flags, boolean italic, int colorIndex) {
        style = flags;
        this.italic = italic;
        this.colorIndex = colorIndex;
    }
}
