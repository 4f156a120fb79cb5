package app.ui2;

import android.content.Context;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;

/**
 * Row of a mapped ad unit's config. Its label is always null.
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

  protected PlaceholderNetworkItem(NetworkConfig config) {
    super(config);
  }
}
