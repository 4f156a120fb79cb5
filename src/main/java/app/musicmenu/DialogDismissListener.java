package app.musicmenu;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import events.ListEvent;
import app.ui.binding.NewPlaylistBinding;

/**
 * A dismiss listener implementation that handles multiple cleanup scenarios when dialogs close.
 *
 * <p>Behavior varies based on the index field:</p>
 * <ul>
 *   <li>index 0: Removes a player listener and re-enables a view</li>
 *   <li>any other index: Hides the soft keyboard of the new playlist dialog</li>
 * </ul>
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

  // Generic value object used in different behaviors:
  // - index 0: ListEvent listener to remove from the player
  // - other indices: InputMethodManager for keyboard visibility control
  public final Object arg;

  // Target UI component:
  // - index 0: View reference to re-enable after dialog dismissal
  // - other indices: NewPlaylistBinding containing the dialog UI elements
  public final Object target;

  // Behavior mode selector:
  // - 0: Listener cleanup mode
  // - other: New playlist dialog cleanup mode
  public final int index;

  /**
   * Constructs a new DialogDismissListener with context-specific parameters.
   *
   * @param index Behavior mode selector (0 for listener cleanup, other for new playlist)
   * @param arg Context-dependent value object:
   *            - For index 0: ListEvent listener
   *            - Otherwise: InputMethodManager instance
   * @param target Context-dependent target object:
   *               - For index 0: View to re-enable
   *               - Otherwise: NewPlaylistBinding instance
   */
  public DialogDismissListener(int index, Object arg, Object target) {
    this.index = index;
    this.arg = arg;
    this.target = target;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    switch (index) {
      case 0:
        {
          // Listener cleanup mode
          PlaybackManager.getInstance().removeListener((ListEvent) arg);
          ((View) target).setClickable(true);
          break;
        }
      default:
        {
          // New playlist dialog cleanup mode
          InputMethodManager inputMethodManager = (InputMethodManager) arg;
          if (inputMethodManager != null) {
            ((NewPlaylistBinding) target).contentInput.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(
                ((NewPlaylistBinding) target).contentInput.getWindowToken(), 0);
          }
          break;
        }
    }
  }
}
