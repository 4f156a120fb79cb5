/*
 * Base for selectable, captioned list rows; every subclass shares view type 3 because getViewType
 * is final.
 */
package app.ui2;

import android.content.Context;

import java.util.ArrayList;

public abstract class BaseListItem implements ListItem {
  public boolean selected;

  public abstract ArrayList getCaptions();

  /**
   * Rows cannot be tested unless a subclass overrides this.
   */
  public boolean canTest() {
    return false;
  }

  public abstract String getLabel(Context context);

  public abstract String getSearchKey();

  public abstract boolean isSelectable();

  @Override
  public final int getViewType() {
    return 3;
  }
}
