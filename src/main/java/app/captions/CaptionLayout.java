/*
 * Pairs a caption cue, built from styled text and its placement, with the window index it belongs
 * to. The remaining Cue settings are fixed to Integer.MIN_VALUE and -3.4028235E38F, as in
 * CaptionBuilder.build().
 */
package app.captions;

import android.text.Layout;
import android.text.SpannableStringBuilder;

import cues.Cue;

import presets.DefaultCue;

public final class CaptionLayout {

    public static final DefaultCue DEFAULT_CUE = new DefaultCue(18);

    /**
     * The channel argument, stored unchanged.
     */
    public final int windowIndex;
    public final Cue layout;

    public CaptionLayout(SpannableStringBuilder spannableStringBuilder, Layout.Alignment alignment, float line, int lineAnchor,
                         float position, int positionAnchor, boolean windowColorSet, int windowColor, int channel) {
        windowIndex = channel;
        // without a window colour the window is opaque black
        if (!windowColorSet) {
            windowColor = -16777216;
        }
        // Unlike CaptionBuilder.build(), this passes the window-colour flag through and uses 0
        // rather than 1 as the sixth argument.
        Cue cue2 = new Cue(
                spannableStringBuilder,
                alignment,
                null,
                null,
                line,
                0,
                lineAnchor,
                position,
                positionAnchor,
                Integer.MIN_VALUE,
                -3.4028235E38F,
                -3.4028235E38F,
                -3.4028235E38F,
                windowColorSet,
                windowColor,
                Integer.MIN_VALUE,
                0.0F
        );

        this.layout = cue2;
    }
}
