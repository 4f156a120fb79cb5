/*
 * Builds styled caption text one character at a time. The style and color setters open or close
 * span runs over the text being typed. A newline freezes that text into a SpannableString and adds
 * it to a bounded list of finished lines, and reset restores every field. Open runs are stored as
 * start offsets, where -1 means none.
 */
package app.captions;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.bumptech.glide.AppHelpers;

import java.util.ArrayList;

public final class CaptionBuilder2 {

    /**
     * Example: makeColor(2, 2, 2, 0) maps each channel above 1 to 255 and opacity 0 to alpha 255,
     * giving opaque white. TRANSPARENT_ROW is black with alpha 0. These three must stay declared
     * before the tables that read them, because static fields initialize in order.
     */
    public static final int WHITE = makeColor(2, 2, 2, 0);
    public static final int BLACK = makeColor(0, 0, 0, 0);
    private static final int TRANSPARENT_ROW = makeColor(0, 0, 0, 3);
    public static final int[] EMPTY_INTS = new int[0];
    /**
     * Each of these lookup arrays has seven entries, and the two color tables take their values
     * from the constants above.
     */
    public static final int[] STYLE_CODES = {0, 0, 0, 0, 0, 0, 2};
    public static final int[] COLUMN_LIMITS = {3, 3, 3, 3, 3, 3, 1};
    public static final boolean[] UNDERLINE_MASK = {false, false, false, true, true, true, false};
    public static final int[] FOREGROUND_TABLE = {BLACK, TRANSPARENT_ROW, BLACK, BLACK, TRANSPARENT_ROW, BLACK, BLACK};
    public static final int[] COLOR_INDEXES = {0, 1, 2, 3, 4, 3, 4};
    public static final int[] BACKGROUND_INDEXES = {0, 0, 0, 0, 0, 3, 3};
    public static final int[] BACKGROUND_TABLE = {BLACK, BLACK, BLACK, BLACK, BLACK, TRANSPARENT_ROW, TRANSPARENT_ROW};
    /**
     * Finished lines as SpannableStrings, oldest first; appendChar keeps the count below both
     * maxLines and 15.
     */
    public final ArrayList completedLines = new ArrayList();
    public final SpannableStringBuilder currentText = new SpannableStringBuilder();
    /**
     * These four fields hold the offset in currentText where an italic, underline, foreground or
     * background run began, or -1 when that run is not open.
     */
    public int italicStart;
    public int underlineStart;
    public int foregroundStart;
    public int backgroundStart;
    public boolean rollUpMode;
    public int maxLines;
    public int baseRow;
    public boolean flashOn;
    public int lineCount;
    public int committedLines;
    public int currentIndent;
    public int defaultBackground;
    public int backgroundColor;
    public int foregroundColor;
    public boolean dirty;
    public int tabOffset;
    public int rowCursor;
    public int cursorRow;
    public int columnOffset;

    public CaptionBuilder2() {
        reset();
    }

    // Channels are 2-bit levels; opacity 0 and 1 are solid, 2 translucent, 3 transparent.
    public static int makeColor(int r, int g, int b, int opacityLevel) {
        AppHelpers.checkIndex(r, 4);
        AppHelpers.checkIndex(g, 4);
        AppHelpers.checkIndex(b, 4);
        AppHelpers.checkIndex(opacityLevel, 4);
        int alpha;
        switch (opacityLevel) {
            case 0:
            case 1:
                alpha = 255;
                break;
            case 2:
                alpha = 127;
                break;
            case 3:
                alpha = 0;
                break;
            default:
                alpha = 255;
                break;
        }
        // Each channel collapses to two values: 0 or 1 give 0, and 2 or 3 give 255.
        return Color.argb(alpha, r > 1 ? 255 : 0, g > 1 ? 255 : 0, b > 1 ? 255 : 0);
    }

    /**
     * Closes every open run at the end of a copy only, so the live builder keeps its runs open for
     * more characters. Empty text gets no spans.
     */
    public final SpannableString toSpannable() {
        SpannableStringBuilder builder = new SpannableStringBuilder(currentText);
        int end = builder.length();
        if (end > 0) {
            if (italicStart != -1) {
                builder.setSpan(new StyleSpan(2), italicStart, end, 33);
            }
            if (underlineStart != -1) {
                builder.setSpan(new UnderlineSpan(), underlineStart, end, 33);
            }
            if (foregroundStart != -1) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), foregroundStart, end, 33);
            }
            if (backgroundStart != -1) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), backgroundStart, end, 33);
            }
        }
        return new SpannableString(builder);
    }

    /**
     * When the color changes, the running foreground span is closed with its old color. A new run
     * then opens at the end of the text unless the new color is WHITE, and the background does the
     * same against BLACK. Example: red started at 0, text length 5, switching to green spans 0..5
     * red and restarts at 5.
     */
    public final void setColors(int newForegroundColor, int newBackgroundColor) {
        if (foregroundStart != -1 && foregroundColor != newForegroundColor) {
            currentText.setSpan(new ForegroundColorSpan(foregroundColor), foregroundStart, currentText.length(), 33);
        }
        if (newForegroundColor != WHITE) {
            foregroundStart = currentText.length();
            foregroundColor = newForegroundColor;
        }
        if (backgroundStart != -1 && backgroundColor != newBackgroundColor) {
            currentText.setSpan(new BackgroundColorSpan(backgroundColor), backgroundStart, currentText.length(), 33);
        }
        if (newBackgroundColor != BLACK) {
            backgroundStart = currentText.length();
            backgroundColor = newBackgroundColor;
        }
    }

    /**
     * A style flips only on a change. Turning it off closes the run at the current length and
     * clears its start, turning it on records the current length, and repeating the same value
     * does nothing.
     */
    public final void setStyles(boolean italic, boolean underline) {
        if (italicStart != -1) {
            if (!italic) {
                currentText.setSpan(new StyleSpan(2), italicStart, currentText.length(), 33);
                italicStart = -1;
            }
        } else if (italic) {
            italicStart = currentText.length();
        }
        if (underlineStart != -1) {
            if (!underline) {
                currentText.setSpan(new UnderlineSpan(), underlineStart, currentText.length(), 33);
                underlineStart = -1;
            }
        } else if (underline) {
            underlineStart = currentText.length();
        }
    }

    // A newline moves the current text into the completed lines and drops the oldest ones over the limit.
    public final void appendChar(char ch) {
        if (ch == '\n') {
            ArrayList lines = completedLines;
            SpannableString line = toSpannable();
            lines.add(line);
            currentText.clear();
            // Open runs carry over, because restarting at 0 makes them cover the next line from
            // its first character.
            if (italicStart != -1) {
                italicStart = 0;
            }
            if (underlineStart != -1) {
                underlineStart = 0;
            }
            if (foregroundStart != -1) {
                foregroundStart = 0;
            }
            if (backgroundStart != -1) {
                backgroundStart = 0;
            }
            // Drops the oldest lines until the count is below the smaller of maxLines and 15. With
            // 15 lines after the add and maxLines 15, one is removed, leaving 14. The loop needs
            // maxLines of at least 1 to exit.
            while (true) {
                if (lines.size() < maxLines && lines.size() < 15) {
                    committedLines = lines.size();
                    return;
                }
                lines.remove(0);
            }
        } else {
            currentText.append(ch);
        }
    }

    /**
     * Called from the constructor, so a new builder matches a reset one.
     */
    public final void reset() {
        completedLines.clear();
        currentText.clear();
        italicStart = -1;
        underlineStart = -1;
        foregroundStart = -1;
        backgroundStart = -1;
        committedLines = 0;
        rollUpMode = false;
        dirty = false;
        baseRow = 4;
        flashOn = false;
        cursorRow = 0;
        lineCount = 0;
        tabOffset = 0;
        maxLines = 15;
        rowCursor = 0;
        columnOffset = 0;
        currentIndent = 0;
        // defaultBackground must be set before backgroundColor copies it.
        defaultBackground = BLACK;
        foregroundColor = WHITE;
        backgroundColor = defaultBackground;
    }
}
