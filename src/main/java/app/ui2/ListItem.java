/*
 * Common type for list rows; each reports a fixed view type number.
 */
package app.ui2;

public interface ListItem {
  int getViewType();
}
