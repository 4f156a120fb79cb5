package app.musicmenu;

import android.view.View;

import app.dialog.Dialog2;

/**
 * Click listener that simply dismisses a dialog when clicked.
 * Multiple instances can share this implementation through the index parameter.
 */
public final class DismissOnClickListener implements View.OnClickListener {

  // Selects the switch branch; every branch dismisses the dialog
  public final int index;

  // Dialog instance to be dismissed when the listener is triggered
  public final Dialog2 dialog;

  /**
   * Creates a new DismissOnClickListener with the specified dialog and index parameter.
   *
   * @param dialog The dialog instance to be dismissed when clicked
   * @param index Selects the switch branch; all branches behave the same
   */
  public DismissOnClickListener(Dialog2 dialog, int index) {
    this.index = index;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    switch (index) {
      case 0:
        {
          dialog.dismiss();
          break;
        }
      case 1:
        {
          dialog.dismiss();
          break;
        }
      case 2:
        {
          dialog.dismiss();
          break;
        }
      case 3:
        {
          dialog.dismiss();
          break;
        }
      default:
        {
          dialog.dismiss();
          break;
        }
    }
  }
}
