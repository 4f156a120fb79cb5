package app.sheet;

/** The window-insets callback of a bottom sheet: its behaviour (payload) and whether it handles gesture insets. */
public final class BottomSheetCallback {
    public final Object payload;
    public final boolean flag;

    public BottomSheetCallback(Object payload, boolean flag) {
        this.payload = payload;
        this.flag = flag;
    }
}
