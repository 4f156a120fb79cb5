package state;

/** Where the artist page's app bar stands: fully open, fully collapsed, or in between. */
public enum AppBarState {
    EXPANDED,
    COLLAPSED,
    IDLE
}
