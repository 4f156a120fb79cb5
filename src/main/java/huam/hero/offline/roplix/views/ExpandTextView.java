/*
 * A TextView that folds long text. Collapsed, it keeps collapsedLines lines and cuts the last one
 * short to fit an ellipsis and a coloured open suffix; expanded, it shows every line plus a
 * coloured close suffix. Every setter and each click rebuild the shown text through updateText,
 * which lays the original text out in a StaticLayout to count its lines. When no width is known
 * yet, the text is shown uncut under the line limit.
 */
package huam.hero.offline.roplix.views;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows at most its maximum lines with an "open" suffix; a tap shows all of it with a "close" suffix.
 */
public class ExpandTextView extends AppCompatTextView {
    public boolean expanded;
    // width that the text is laid out in, in px (0: the view's own width)
    public int textWidth;
    public boolean hasAnimation;
    /**
     * The collapsed line limit. It follows setMaxLines, while updateText calls super.setMaxLines
     * so that expanding does not overwrite it.
     */
    public int collapsedLines = Integer.MAX_VALUE;
    public CharSequence originalText = "";
    public CharSequence openSuffix = "";
    public CharSequence closeSuffix = "";
    public int openSuffixColor;
    public int closeSuffixColor;

    public ExpandTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A maxLines of 0 or less counts as no limit.
        collapsedLines = getMaxLines() > 0 ? getMaxLines() : Integer.MAX_VALUE;
        openSuffixColor = closeSuffixColor = getCurrentTextColor();
        // Each tap flips between collapsed and expanded and rebuilds the text.
        setOnClickListener(view -> {
            expanded = !expanded;
            updateText();
        });
    }

    @Override
    public void setMaxLines(int maxLines) {
        collapsedLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        // New text always starts collapsed.
        expanded = false;
        updateText();
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setOpenSuffix(CharSequence suffix) {
        openSuffix = suffix;
        updateText();
    }

    public void setCloseSuffix(CharSequence suffix) {
        closeSuffix = suffix;
        updateText();
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
        updateText();
    }

    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
        updateText();
    }

    private void updateText() {
        // textWidth wins when it is above 0. Otherwise the view's width minus padding is used,
        // which is 0 or less before the first layout, leaving no StaticLayout.
        int width = textWidth > 0 ? textWidth : getWidth() - getPaddingLeft() - getPaddingRight();
        Layout layout = width > 0 ? StaticLayout.Builder.obtain(originalText, 0, originalText.length(), getPaint(), width).build() : null;
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            super.setMaxLines(Integer.MAX_VALUE);
            text.append(originalText);
            appendSuffix(text, closeSuffix, closeSuffixColor);
        } else if (layout == null || layout.getLineCount() <= collapsedLines) {
            super.setMaxLines(collapsedLines);
            text.append(originalText);
        } else {
            super.setMaxLines(collapsedLines);
            // the last shown line makes room for the ellipsis and the suffix
            int end = layout.getLineEnd(collapsedLines - 1) - openSuffix.length() - 2;
            text.append(originalText.subSequence(0, Math.max(0, end))).append('\u2026');
            appendSuffix(text, openSuffix, openSuffixColor);
        }
        setText(text);
    }

    private static void appendSuffix(SpannableStringBuilder text, CharSequence suffix, int color) {
        // The colour span covers only the suffix just appended, from its start to the new end.
        int start = text.length();
        text.append(suffix);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
