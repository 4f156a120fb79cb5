/*
 * Callbacks for the register and dismiss buttons wired by ActionViewHolder.
 */
package app.ui2;

public interface ActionListener {
  void onDismissClick();

  void onRegisterClick();
}
