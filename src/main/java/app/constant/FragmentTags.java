package app.constant;

/** Tags of the fragments that the home screens put on the back stack. */
public final class FragmentTags {
    public static final String CONTENT = "CONTENT";
    public static final String ADD_SONGS = "ADD_SONGS";
    public static final String DETAIL = "DETAIL";

    private FragmentTags() {
    }
}
