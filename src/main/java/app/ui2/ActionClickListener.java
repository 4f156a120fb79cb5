/*
 * Routes a click on one of two buttons to the listener held by an ActionViewHolder, using the
 * stored action code to choose between the register and dismiss callbacks.
 */
package app.ui2;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

  // 0 handles the register button, any other value the dismiss button.
  public final int action;
  public final ActionViewHolder holder;

  public ActionClickListener(ActionViewHolder actionViewHolder, int i) {
    this.action = i;
    this.holder = actionViewHolder;
  }

  @Override
  public final void onClick(View view) {
    // The listener is read from the holder at click time, and a null listener makes the click do
    // nothing instead of failing.
    ActionViewHolder actionViewHolder = this.holder;
    switch (action) {
      case 0:
        ActionListener actionListener = (ActionListener) actionViewHolder.listener;
        if (actionListener != null) {
          actionListener.onRegisterClick();
        }
        break;
      default:
        ActionListener actionListener2 = (ActionListener) actionViewHolder.listener;
        if (actionListener2 != null) {
          actionListener2.onDismissClick();
        }
        break;
    }
  }
}
