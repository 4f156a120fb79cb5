/*
 * Handles a click on one row of a selection dialog: it selects that row's item unless the row is
 * already selected, and then closes the dialog.
 */
package app.ui;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final SelectionState selectionState;
    public final int index;

    public DialogClickListener(SelectionState selectionState, int index) {
        this.selectionState = selectionState;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SelectionState state = this.selectionState;
        int selectedIndex = state.selectedIndex;
        int index = this.index;
        SelectionDialog dialog = state.dialog;
        // Clicking the current selection skips selectItem but still dismisses the dialog; index
        // must lie within state.items, or the array access throws.
        if (index != selectedIndex) {
            SelectionDialog.selectItem(dialog, state.items[index]);
        }
        dialog.alertDialog.dismiss();
    }
}
