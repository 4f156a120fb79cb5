/*
 * Collects cue properties in mutable fields and passes them all to a new AdUnitLoader in build.
 */
package app.media.subtitle;

import android.graphics.Bitmap;
import android.text.Layout;

public final class SubtitleCueBuilder {
    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public int textAnchor;
    public float width;
    public float height;
    public float size;
    public boolean verticalType;
    public int backgroundColor;
    /**
     * Left out of the constructor, so it starts at the Java default 0 rather than an unset marker.
     */
    public float bitmapHeight;

    public int textSizeType;
    public SubtitleCueBuilder() {
        text = null;
        bitmap = null;
        textAlignment = null;
        multiRowAlignment = null;
        // -Float.MAX_VALUE for floats and 0x80000000, which is Integer.MIN_VALUE, for ints act as
        // unset markers, so a field never assigned reaches build with that value rather than zero.
        line = (float) (-Float.MAX_VALUE);
        lineType = 0x80000000;
        lineAnchor = 0x80000000;
        position = (float) (-Float.MAX_VALUE);
        positionAnchor = 0x80000000;
        textAnchor = 0x80000000;
        width = (float) (-Float.MAX_VALUE);
        height = (float) (-Float.MAX_VALUE);
        size = (float) (-Float.MAX_VALUE);
        verticalType = false;
        // -16777216 equals the ARGB value 0xFF000000, whose alpha byte is fully opaque.
        backgroundColor = -16777216;
        textSizeType = 0x80000000;
    }

    /**
     * Each call creates a new object from the current field values, so reassigning builder fields
     * afterwards does not change results already built.
     */
    public final AdUnitLoader build() {
        return new AdUnitLoader(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textAnchor, width, height, size, verticalType, backgroundColor, textSizeType, bitmapHeight);
    }
}
