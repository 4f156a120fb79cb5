package app.navigation;

/** Tags of the fragments that the home screen shows over its tabs. */
public final class NavTags {
    public static final String DETAIL = "DETAIL";

    private NavTags() {
    }
}
