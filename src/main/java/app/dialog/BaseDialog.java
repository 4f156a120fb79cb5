package app.dialog;

import android.content.Context;

/**
 * The bottom-sheet dialog that asks for a name (new playlist, rename).
 */
public class BaseDialog extends Dialog2 {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
