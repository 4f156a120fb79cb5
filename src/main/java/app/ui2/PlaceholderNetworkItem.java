package app.ui2;

import android.content.Context;

/**
 * Row built with a null config. Its label is always null.
 */
public final class PlaceholderNetworkItem extends NetworkItem {
  @Override
  public final String getSearchKey() {
    return this.config.భ();
  }

  @Override
  public final String getLabel(Context context) {
    return null;
  }

  protected PlaceholderNetworkItem() {
    super(null);
  }
}
