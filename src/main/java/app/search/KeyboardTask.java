/*
 * Runnable that focuses, shows or hides the soft keyboard for SearchFragment's search field,
 * chosen by the action code. Code 0 shows the keyboard without touching focus, and 1 requests
 * focus and then shows it. Any other code clears focus and hides the keyboard using the field's
 * window token.
 */
package app.search;

import androidx.appcompat.widget.AppCompatEditText;

public final class KeyboardTask implements Runnable {
  public final int action;
  public final app.search.SearchFragment owner;

  public KeyboardTask(app.search.SearchFragment owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void run() {
    int i = this.action;
    app.search.SearchFragment targetFragment2 = this.owner;
    switch (i) {
      case 0:
        // Without a prior requestFocus, showSoftInput has effect only if the field already holds
        // focus.
        targetFragment2.inputMethodManager.showSoftInput(((androidx.appcompat.widget.AppCompatEditText) targetFragment2.binding.searchInput), 0);
        return;
      case 1:
        ((androidx.appcompat.widget.AppCompatEditText) targetFragment2.binding.searchInput).requestFocus();
        targetFragment2.inputMethodManager.showSoftInput(((androidx.appcompat.widget.AppCompatEditText) targetFragment2.binding.searchInput), 0);
        return;
      default:
        ((androidx.appcompat.widget.AppCompatEditText) targetFragment2.binding.searchInput).clearFocus();
        // Hiding goes through the field's window token rather than its focus, so it still works
        // after the focus was cleared just before.
        targetFragment2.inputMethodManager.hideSoftInputFromWindow(((androidx.appcompat.widget.AppCompatEditText) targetFragment2.binding.searchInput).getWindowToken(), 0);
        return;
    }
  }
}
