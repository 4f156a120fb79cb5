package app.ui;

import androidx.appcompat.app.AlertDialog;

/** A single-choice dialog: the alert dialog that shows it and the item chosen last. */
public final class SelectionDialog {
    public final AlertDialog alertDialog;
    public Object selected;

    public SelectionDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    public static void selectItem(SelectionDialog dialog, Object item) {
        dialog.selected = item;
    }
}
