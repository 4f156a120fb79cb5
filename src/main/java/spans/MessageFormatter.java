package spans;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/** Sets caption text spans. */
public abstract class MessageFormatter {
    public static void applyItalic(SpannableStringBuilder builder, int start, int end, int flags) {
        builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, flags);
    }

    /** Kind 2 underlines the text; any other kind is a StyleSpan style. */
    public static void applyStyle(int kind, SpannableStringBuilder builder, int start, int end, int flags) {
        builder.setSpan(kind == 2 ? new UnderlineSpan() : new StyleSpan(kind), start, end, flags);
    }
}
