// Stand-in for the media player library's text Cue: a subtitle cue's text or bitmap and its layout.
package text;

import android.graphics.Bitmap;
import android.text.Layout;

import media.Bundleable;

public class Cue implements Bundleable {
    public static final String KEY_TEXT = "0";
    public static final String KEY_TEXT_ALIGNMENT = "1";
    public static final String KEY_MULTI_ROW_ALIGNMENT = "2";
    public static final String KEY_BITMAP = "3";
    public static final String KEY_LINE = "4";
    public static final String KEY_LINE_TYPE = "5";
    public static final String KEY_LINE_ANCHOR = "6";
    public static final String KEY_POSITION = "7";
    public static final String KEY_POSITION_ANCHOR = "8";
    public static final String KEY_TEXT_SIZE_TYPE = "9";
    public static final String KEY_TEXT_SIZE = "10";
    public static final String KEY_SIZE = "11";
    public static final String KEY_BITMAP_HEIGHT = "12";
    public static final String KEY_WINDOW_COLOR_SET = "13";
    public static final String KEY_WINDOW_COLOR = "14";
    public static final String KEY_VERTICAL_TYPE = "15";
    public static final String KEY_SHEAR_DEGREES = "16";

    /**
     * Keeps none of its arguments, unlike the library's Cue, which stores each of them in a public
     * field.
     */
    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType,
            float shearDegrees) {
    }
}
