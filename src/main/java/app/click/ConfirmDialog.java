package app.click;

import android.content.Context;

import app.dialog.Dialog2;

/** A dialog that asks the user to confirm or cancel. */
public class ConfirmDialog extends Dialog2 {
    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
