// Stand-in for the Mediation Test Suite's TestState: the icon (ਜ਼), background colour (ภ), tint
// colour (ۦ) and text (ო) a result is drawn with.
package com.google.android.ads.mediationtestsuite.viewmodels;

import com.uband.mp3.and.R;

public final class TestState {
    public static final TestState OK = new TestState(android.R.drawable.checkbox_on_background,
            android.R.color.holo_green_light, android.R.color.holo_green_dark, R.string.gmts_state_ok);
    public static final TestState WARNING = new TestState(android.R.drawable.ic_dialog_alert,
            android.R.color.holo_orange_light, android.R.color.holo_orange_dark, R.string.gmts_state_warning);
    public static final TestState ERROR = new TestState(android.R.drawable.ic_delete,
            android.R.color.holo_red_light, android.R.color.holo_red_dark, R.string.gmts_state_error);
    public static final TestState INFO = new TestState(android.R.drawable.ic_dialog_info,
            android.R.color.darker_gray, android.R.color.black, R.string.gmts_state_info);

    public final int ਜ਼;
    public final int ภ;
    public final int ۦ;
    public final int ო;

    private TestState(int icon, int background, int tint, int text) {
        this.ਜ਼ = icon;
        this.ภ = background;
        this.ۦ = tint;
        this.ო = text;
    }
}
