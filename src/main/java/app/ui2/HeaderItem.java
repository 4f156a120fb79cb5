/*
 * Section header row holding a string resource id, view type 1.
 */
package app.ui2;

public final class HeaderItem implements ListItem {
  public final int titleResId;

  public HeaderItem(int i) {
    this.titleResId = i;
  }

  @Override
  public final int getViewType() {
    return 1;
  }
}
