/*
 * List row wrapping one NetworkConfig for the ad-load section, reported as view type 4.
 */
package app.ui2;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;

public final class AdLoadItem implements ListItem {
  public final NetworkConfig config;

  public AdLoadItem(NetworkConfig networkConfig) {
    this.config = networkConfig;
  }

  @Override
  public final int getViewType() {
    return 4;
  }
}
