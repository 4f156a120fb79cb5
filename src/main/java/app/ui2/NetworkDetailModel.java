/*
 * Builds the detail screen for one NetworkConfig as a flat list of header, info and ad-load rows,
 * plus its subtitle and description. buildItems fixes the order: an implementation section with
 * SDK, adapter, manifest and initialization rows, then an optional sources section, then the
 * ad-load header and row.
 */
package app.ui2;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.viewmodels.TestState;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.uband.mp3.and.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import strings.StringIds;

public class NetworkDetailModel {
  public final NetworkConfig config;

  public NetworkDetailModel(NetworkConfig networkConfig) {
    this.config = networkConfig;
  }

  /**
   * The open-bidding subtitle is chosen when ᅞ() is true, the waterfall one otherwise.
   */
  public String getSubtitle(Context context) {
    int i;
    if (this.config.ᅞ()) {
      i = R.string.gmts_subtitle_open_bidding_ad_source;
    } else {
      i = R.string.gmts_subtitle_waterfall_ad_source;
    }
    return context.getResources().getString(i);
  }

  public ArrayList buildItems(Context context) {
    ArrayList arrayList = new ArrayList();
    arrayList.add(new HeaderItem(R.string.gmts_section_implementation));
    NetworkConfig networkConfig = this.config;
    // The SDK row appears only when the config's ੲ().ሲ() is non-null; its detail is the state's
    // text, joined with the SDK version through the version format when a version exists.
    if (networkConfig.ੲ().ሲ() != null) {
      TestState sdkState = networkConfig.લ();
      String string = context.getString(R.string.gmts_sdk);
      String string2 = context.getString(sdkState.ო);
      String sdkVersion = networkConfig.ת();
      if (sdkVersion != null) {
        Object[] objArr = {string2, sdkVersion};
        string2 = context.getString(R.string.gmts_version_string_format, objArr);
      }
      arrayList.add(new InfoItem(string, string2, sdkState));
    }
    // The adapter row is always added, with the same version joining rule.
    TestState adapterState = networkConfig.ሲ();
    String string3 = context.getString(R.string.gmts_adapter);
    String string4 = context.getString(adapterState.ო);
    String adapterVersion = networkConfig.ჟ();
    if (adapterVersion != null) {
      Object[] objArr2 = {string4, adapterVersion};
      string4 = context.getString(R.string.gmts_version_string_format, objArr2);
    }
    arrayList.add(new InfoItem(string3, string4, adapterState));
    // The manifest row is skipped when that state is null.
    TestState manifestState = networkConfig.ߝ();
    if (manifestState != null) {
      String string5 = context.getString(R.string.gmts_manifest);
      String string6 = context.getString(manifestState.ო);
      arrayList.add(new InfoItem(string5, string6, manifestState));
    }
    // When ൔ() is false, an initialization row shows READY as OK and a missing or non-ready status
    // as ERROR.
    if (!networkConfig.ൔ()) {
      String string7 = context.getString(R.string.gmts_adapter_initialization_status);
      AdapterStatus adapterStatus = networkConfig.ຎ();
      boolean z =
          adapterStatus != null
              && adapterStatus.getInitializationState() == AdapterStatus.State.READY;
      TestState testState = TestState.OK;
      TestState testState2 = z ? testState : TestState.ERROR;
      String string8 =
          context.getString(z ? R.string.gmts_status_ready : R.string.gmts_status_not_ready);
      arrayList.add(new InfoItem(string7, string8, testState2));
    }
    // One row per key of the map shows the key and looks up its value in ಞ(), giving OK when found
    // and ERROR otherwise; an empty map adds no sources header.
    Map adapterMap = networkConfig.ੲ().ռ();
    if (!adapterMap.keySet().isEmpty()) {
      arrayList.add(new HeaderItem(StringIds.get().getSourcesTitle()));
      for (String str : (Set<String>) adapterMap.keySet()) {
        String str2 = (String) adapterMap.get(str);
        TestState testState3 =
            networkConfig.ಞ().get(str2) != null ? TestState.OK : TestState.ERROR;
        String string9 = context.getString(testState3.ო);
        arrayList.add(new InfoItem(str, string9, testState3));
      }
    }
    HeaderItem headerItem = new HeaderItem(R.string.gmts_ad_load);
    AdLoadItem adLoadItem = new AdLoadItem(networkConfig);
    arrayList.add(headerItem);
    arrayList.add(adLoadItem);
    return arrayList;
  }

  public String getDescription(Context context) {
    return this.config.ब();
  }
}
