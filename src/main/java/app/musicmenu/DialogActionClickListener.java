/*
 * Routes a click on a confirm dialog's button to the supplied ActionListener. Mode 0 calls
 * onConfirm, any other mode calls onCancel, and in both cases the dialog is then dismissed.
 */
package app.musicmenu;

import android.view.View;

import app.click.ConfirmDialog;
import app.listener.ActionListener;

public final class DialogActionClickListener implements View.OnClickListener {
   public final int mode;
   public final ActionListener listener;
   public final ConfirmDialog dialog;

   public DialogActionClickListener(ActionListener actionListener, ConfirmDialog confirmDialog, int opcode) {
      this.mode=opcode;
      this.listener = actionListener;
      this.dialog = confirmDialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode){
         case 0:
            // The listener runs before dismiss is called, so the dialog is still showing while it
            // acts.
            this.listener.onConfirm();
            this.dialog.dismiss();
            break;
         default:
            this.listener.onCancel();
            this.dialog.dismiss();
      }

   }
}
