/*
 * Wraps a media3 subtitle cue built from the given fields; text, bitmap and window color are set
 * only when supplied, so the builder keeps its defaults for them otherwise.
 */
package cues;

import android.graphics.Bitmap;
import android.text.Layout;

/** A subtitle cue: the media3 Cue built from all its fields. */
public class Cue {
    public final androidx.media3.common.text.Cue cue;

    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
               float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
               float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
               int verticalType, float shearDegrees) {
        // Line and text size are set together with their type arguments, so each value is read in
        // the unit that its type names.
        androidx.media3.common.text.Cue.Builder builder = new androidx.media3.common.text.Cue.Builder()
                .setTextAlignment(textAlignment)
                .setMultiRowAlignment(multiRowAlignment)
                .setLine(line, lineType)
                .setLineAnchor(lineAnchor)
                .setPosition(position)
                .setPositionAnchor(positionAnchor)
                .setTextSize(textSize, textSizeType)
                .setSize(size)
                .setBitmapHeight(bitmapHeight)
                .setVerticalType(verticalType)
                .setShearDegrees(shearDegrees);
        // A null text leaves the cue without text, as for a cue that shows only a bitmap.
        if (text != null) {
            builder.setText(text);
        }
        if (bitmap != null) {
            builder.setBitmap(bitmap);
        }
        // Without windowColorSet, windowColor is ignored and the cue keeps the builder's unset
        // window color.
        if (windowColorSet) {
            builder.setWindowColor(windowColor);
        }
        this.cue = builder.build();
    }
}
