/*
 * Selectable row for one NetworkConfig, delegating captions, matching, testability and search key
 * to that config. Equality and hash come from the config alone, so two rows wrapping equal configs
 * count as the same.
 */
package app.ui2;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.dataobjects.Caption;
import com.google.android.ads.mediationtestsuite.dataobjects.Matchable;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.viewmodels.TestState;
import com.uband.mp3.and.R;

import java.util.ArrayList;
import java.util.Locale;

public class NetworkItem extends BaseListItem implements Matchable {
  public final NetworkConfig config;

  public NetworkItem(NetworkConfig networkConfig) {
    this.config = networkConfig;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof NetworkItem) {
      return ((NetworkItem) obj).config.equals(this.config);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.config.hashCode();
  }

  @Override
  public final boolean isSelectable() {
    return true;
  }

  @Override
  public final boolean canTest() {
    return this.config.ཟ();
  }

  @Override
  public String getSearchKey() {
    return this.config.ੲ().ຎ();
  }

  @Override
  public final boolean ಪ(CharSequence charSequence) {
    return this.config.ಪ(charSequence);
  }

  /**
   * Captions go in SDK, manifest, adapter, ad-load order; only the adapter caption is always
   * present, and the others are skipped when their state is null.
   */
  @Override
  public final ArrayList getCaptions() {
    ArrayList arrayList = new ArrayList();
    NetworkConfig networkConfig = this.config;
    TestState sdkState = networkConfig.લ();
    if (sdkState != null) {
      arrayList.add(new Caption(sdkState, Caption.Component.SDK));
    }
    TestState manifestState = networkConfig.ߝ();
    if (manifestState != null) {
      arrayList.add(new Caption(manifestState, Caption.Component.MANIFEST));
    }
    arrayList.add(new Caption(networkConfig.ሲ(), Caption.Component.ADAPTER));
    TestState adLoadState = networkConfig.ဪ();
    if (adLoadState != null) {
      arrayList.add(new Caption(adLoadState, Caption.Component.AD_LOAD));
    }
    return arrayList;
  }

  /**
   * Ranks 2 when ဪ() is OK, else 1 when ཟ() is true (the same test canTest uses), else 0; for
   * example, an untestable config with a non-OK ad-load state ranks 0.
   */
  public final int getStatusRank() {
    NetworkConfig networkConfig = this.config;
    if (networkConfig.ဪ() == TestState.OK) {
      return 2;
    }
    return networkConfig.ཟ() ? 1 : 0;
  }

  /**
   * Fills the format string with the format's display string, lowercased in the default locale.
   */
  @Override
  public String getLabel(Context context) {
    return String.format(
        context.getString(R.string.gmts_compatible_with_format_ads),
        this.config.ੲ().જ().getDisplayString().toLowerCase(Locale.getDefault()));
  }
}
