/*
 * Runs when the playlist name dialog is dismissed. It hides the soft keyboard opened for the name
 * field, clears the field's focus, and sets the dialog window's soft input mode so the keyboard
 * stays down. Both mode branches do the same work.
 */
package app.musicmenu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import app.dialog.BaseDialog;
import app.ui.binding.NewPlaylistBinding;

public final class SoftInputDismissListener implements DialogInterface.OnDismissListener {
   public final int mode;
   public final InputMethodManager inputMethodManager;
   public final Object target;
   public final BaseDialog dialog;

   public SoftInputDismissListener(InputMethodManager inputMethodManager, NewPlaylistBinding binding, BaseDialog dialog, int opcode) {
      this.mode=opcode;
      this.inputMethodManager = inputMethodManager;
      this.target= binding;
      this.dialog = dialog;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      Dialog dismissedDialog;
      switch(this.mode){
         case 1:
            // The input manager may be null. Then only the focus and the window mode are reset.
            if (this.inputMethodManager != null) {
               // The field's window token identifies the window whose keyboard is closed. Flag 0
               // passes no extra hide options.
               this.inputMethodManager.hideSoftInputFromWindow(((NewPlaylistBinding)this.target).contentInput.getWindowToken(), 0);
            }

            ((NewPlaylistBinding)this.target).contentInput.clearFocus();
            dismissedDialog = this.dialog;
            // Mode 2 is WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN, so the keyboard does
            // not come back if the window regains focus.
            dismissedDialog.getWindow().setSoftInputMode(2);
            break;
         default:
            if (this.inputMethodManager != null) {
               this.inputMethodManager.hideSoftInputFromWindow(((NewPlaylistBinding)this.target).contentInput.getWindowToken(), 0);
            }

            ((NewPlaylistBinding)this.target).contentInput.clearFocus();
            dismissedDialog = this.dialog;
            dismissedDialog.getWindow().setSoftInputMode(2);
            break;
      }

   }
}
