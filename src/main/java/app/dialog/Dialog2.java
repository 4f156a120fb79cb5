package app.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The app's bottom-sheet dialog (song menus, playlists, the queue).
 */
public class Dialog2 extends BottomSheetDialog {

    public Dialog2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
