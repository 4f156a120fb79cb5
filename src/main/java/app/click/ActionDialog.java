package app.click;

import android.content.Context;

import app.dialog.Dialog2;

/**
 * The bottom-sheet dialog of a song's action menu.
 */
public class ActionDialog extends Dialog2 {
    public ActionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
