/*
 * Builds one caption cue from rows of at most 32 columns. Characters go into textBuffer, style
 * changes are recorded in styleSpans as marks holding the buffer position where they start, and
 * finished rows sit in textLines. build() joins the finished rows with the styled current row from
 * buildSpannedText(). It then turns the indent, tab offset and row into the cue's horizontal
 * position, alignment and line.
 */
package app.captions;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

import cues.Cue;

import spans.MessageFormatter;

public final class CaptionBuilder {
    /**
     * Style marks in ascending buffer position; removeLastChar() walks them from the end.
     */
    public final ArrayList<CaptionStyle> styleSpans = new ArrayList<>();
    public final ArrayList<SpannableString> textLines = new ArrayList<>();
    public final StringBuilder textBuffer = new StringBuilder();
    /**
     * Mode 2 lets build() choose centre or end alignment by itself; mode 1 changes how rows 7 and
     * below become a line.
     */
    public int captionMode;
    /**
     * Current row, starting at 15; build() converts rows above 7 differently from rows 7 and
     * below.
     */
    public int row;
    public int indentCount;
    public int tabOffset;
    /**
     * Used only in mode 1, to offset rows 7 and below by captionRowSize - 1 when computing the
     * line.
     */
    public int captionRowSize;

    public CaptionBuilder(int mode, int cols) {
        captionMode = mode;
        styleSpans.clear();
        textLines.clear();
        textBuffer.setLength(0);
        row = 15;
        indentCount = 0;
        tabOffset = 0;
        this.captionRowSize = cols;
    }

    /**
     * Does nothing on an empty buffer. Example: with buffer "AB" and a last mark at position 2,
     * removing B moves that mark to 1; the walk stops at the first mark from the end that starts
     * elsewhere.
     */
    public final void removeLastChar() {
        int bufferLength = textBuffer.length();
        if (bufferLength > 0) {
            this.textBuffer.delete(bufferLength - 1, bufferLength);
            int spanCount = this.styleSpans.size();

            // styles that started at the removed position move back with it
            while (true) {
                int spanIndex = spanCount - 1;
                spanCount = spanIndex;
                if (spanIndex < 0) {
                    break;
                }
                CaptionStyle style = this.styleSpans.get(spanCount);
                spanIndex = style.colorIndex;
                if (spanIndex != bufferLength) {
                    break;
                }

                style.colorIndex = spanIndex - 1;
            }
        }
    }

    public final boolean isEmptyCaption() {
        return this.styleSpans.isEmpty() && this.textLines.isEmpty() && this.textBuffer.length() == 0;
    }

    /**
     * Characters past the 32nd are dropped silently, keeping the row within the 32-column width
     * used by build().
     */
    public final void appendChar(char charachter) {
        int bufferLength = this.textBuffer.length();
        if (bufferLength < 32) {
            this.textBuffer.append(charachter);
        }
    }

    /**
     * Returns null when there are no finished rows and the current row is empty. Integer.MIN_VALUE
     * as alignment lets the margins decide it; any other value is used as given.
     */
    public final Cue build(int alignment) {
        SpannableStringBuilder cueText = new SpannableStringBuilder();
        int index;
        for (index = 0; index < this.textLines.size(); ++index) {
            cueText.append(this.textLines.get(index));
            cueText.append('\n');
        }

        cueText.append(this.buildSpannedText());
        if (cueText.length() == 0) {
            return null;
        } else {
            // index is the left margin in columns, column is the room left on the right, and
            // length is their difference. Example: indent 4, no tab and 20 characters give column
            // 8 and length -4. In mode 2 neither the near-centre test nor the left-heavy test
            // holds, so alignment becomes 0.
            index = this.indentCount + this.tabOffset;
            int length = cueText.length();
            int column = 32 - index - length;
            length = index - column;
            if (alignment == Integer.MIN_VALUE) {
                if (this.captionMode == 2 && (Math.abs(length) < 3 || column < 0)) {
                    alignment = 1;
                } else if (this.captionMode == 2 && length > 0) {
                    alignment = 2;
                } else {
                    alignment = 0;
                }
            }

            float position;
            // Columns 0 to 32 map linearly onto positions 0.1 to 0.9. Alignment 2 anchors at the
            // text's right end, 32 - 8 = 24 columns in the example above, giving 0.7; alignment 0
            // anchors at the left margin, 4 columns giving 0.2.
            if (alignment != 1) {
                if (alignment == 2) {
                    column = 32 - column;
                } else {
                    column = index;
                }

                position = (float) column / 32.0F * 0.8F + 0.1F;
            } else {
                position = 0.5F;
            }

            // Rows above 7 give row - 17, e.g. row 15 gives -2. In mode 1 lower rows are shifted
            // up, e.g. row 5 with captionRowSize 3 gives 3; otherwise the row is used as is.
            if (this.row > 7) {
                column = this.row - 15 - 2;
            } else if (this.captionMode == 1) {
                column = this.row - (this.captionRowSize - 1);
            } else {
                column = this.row;
            }

            Layout.Alignment positionAnchor = Layout.Alignment.ALIGN_NORMAL;
            return new Cue(cueText, positionAnchor, null, null, (float) column, 1, Integer.MIN_VALUE, position, alignment,
                    Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, false, -16777216,
                    Integer.MIN_VALUE, 0.0F);
        }
    }

    /**
     * Walks the style marks in order, keeping an open start for italic, underline and colour (-1
     * while none is open). A range is closed with a span when its state changes at the next
     * distinct mark position or at the end of the text. Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a range's edges does not extend it.
     */
    public final SpannableString buildSpannedText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(this.textBuffer);
        int length = builder.length();
        int count = 0;
        int colorStart = 0;
        boolean underline = false;
        int start_2 = -1;
        int start = -1;
        int color = -1;
        int nextColor = -1;

        while (count < this.styleSpans.size()) {
            CaptionStyle style = this.styleSpans.get(count);
            boolean italic_2 = style.italic;
            int style_2 = style.style;
            // style 8 leaves the current style unchanged, style 7 keeps the current colour
            if (style_2 != 8) {
                underline = style_2 == 7;
                if (style_2 != 7) {
                    // Any other style number indexes AppLog.colors for the colour to switch to.
                    nextColor = AppLog.colors[style_2];
                }
            }

            int boundaryTag = style.colorIndex;
            count++;
            // The last mark runs to the end of the buffer. Marks sharing a position with the next
            // mark only update the style state, so the last mark at a position decides the spans
            // opened or closed there.
            int nextTag = count < this.styleSpans.size() ? this.styleSpans.get(count).colorIndex : length;
            if (boundaryTag == nextTag) {
                continue;
            }

            if (start_2 != -1 && !italic_2) {
                MessageFormatter.applyItalic(builder, start_2, boundaryTag, 33);
                start_2 = -1;
            } else if (start_2 == -1 && italic_2) {
                start_2 = boundaryTag;
            }

            if (start != -1 && !underline) {
                MessageFormatter.applyStyle(2, builder, start, boundaryTag, 33);
                start = -1;
            } else if (start == -1 && underline) {
                start = boundaryTag;
            }

            if (nextColor != color) {
                if (color != -1) {
                    builder.setSpan(new ForegroundColorSpan(color), colorStart, boundaryTag, 33);
                }
                color = nextColor;
                colorStart = boundaryTag;
            }
        }

        // Ranges still open are closed at the end of the text unless they would be empty.
        if (start_2 != -1 && start_2 != length) {
            MessageFormatter.applyItalic(builder, start_2, length, 33);
        }

        if (start != -1 && start != length) {
            MessageFormatter.applyStyle(2, builder, start, length, 33);
        }

        if (colorStart != length && color != -1) {
            builder.setSpan(new ForegroundColorSpan(color), colorStart, length, 33);
        }

        return new SpannableString(builder);
    }
}
