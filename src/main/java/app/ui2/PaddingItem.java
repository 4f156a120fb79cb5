/*
 * Blank spacer row with no data, reported as view type 5.
 */
package app.ui2;

public final class PaddingItem implements ListItem {
  @Override
  public final int getViewType() {
    return 5;
  }
}
