// Stand-in for the Mediation Test Suite's TestState: the icon (ਜ਼), background colour (ภ) and tint
// colour (ۦ) a result is drawn with.
package com.google.android.ads.mediationtestsuite.viewmodels;

public final class TestState {
    public static final TestState OK = new TestState(android.R.drawable.checkbox_on_background,
            android.R.color.holo_green_light, android.R.color.holo_green_dark);
    public static final TestState WARNING = new TestState(android.R.drawable.ic_dialog_alert,
            android.R.color.holo_orange_light, android.R.color.holo_orange_dark);
    public static final TestState ERROR = new TestState(android.R.drawable.ic_delete,
            android.R.color.holo_red_light, android.R.color.holo_red_dark);
    public static final TestState INFO = new TestState(android.R.drawable.ic_dialog_info,
            android.R.color.darker_gray, android.R.color.black);

    public final int ਜ਼;
    public final int ภ;
    public final int ۦ;

    private TestState(int icon, int background, int tint) {
        this.ਜ਼ = icon;
        this.ภ = background;
        this.ۦ = tint;
    }
}
