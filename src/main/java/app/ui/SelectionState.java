package app.ui;

/** The state of a single-choice dialog: its items, the selected index and the dialog. */
public final class SelectionState {
    public final SelectionDialog dialog;
    public final Object[] items;
    public int selectedIndex;

    public SelectionState(SelectionDialog dialog, Object[] items, int selectedIndex) {
        this.dialog = dialog;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }
}
