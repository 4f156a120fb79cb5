/*
 * Base row for a configuration item, whose NetworkConfig list it splits into two sorted sections
 * and whose non-OK states become captions. compareTo orders rows by title, numerically when either
 * title parses as a non-negative integer, and getSearchKey uses the same title. Subclasses supply
 * titles, subtitles and search hints, and may prepend rows to buildSections.
 */
package app.ui2;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.dataobjects.Caption;
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem;
import com.google.android.ads.mediationtestsuite.dataobjects.Matchable;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.viewmodels.TestState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import strings.StringIds;
import sorting.ItemComparator;

public abstract class ConfigItem extends BaseListItem implements Matchable, Comparable {
  public final ConfigurationItem item;

  public ConfigItem(ConfigurationItem configurationItem) {
    this.item = configurationItem;
  }

  /**
   * Titles that do not parse count as -1. Example: "10" against "9" compares 10 with 9 and gives a
   * positive result, though string order would put "10" first; "abc" against "5" compares -1 with
   * 5, so the non-numeric title sorts first. Only when both values are below zero, as with "abc"
   * and "-3", are the raw strings compared.
   */
  @Override
  public final int compareTo(Object obj) {
    ConfigItem configItem = (ConfigItem) obj;
    String title = getTitle();
    Integer num = -1;
    try {
      num = Integer.valueOf(Integer.parseInt(title));
    } catch (NumberFormatException e) {
    }
    String title2 = configItem.getTitle();
    Integer num2 = -1;
    try {
      num2 = Integer.valueOf(Integer.parseInt(title2));
    } catch (NumberFormatException e) {
    }
    if (num.intValue() >= 0 || num2.intValue() >= 0) {
      return num.compareTo(num2);
    }
    return title.compareTo(title2);
  }

  public abstract String getDetailTitle(Context context);

  public abstract String getTitle();

  @Override
  public final boolean isSelectable() {
    return false;
  }

  @Override
  public final String getSearchKey() {
    return getTitle();
  }

  /**
   * Collects, in source order, the configs of this item for which ᅞ() is true; buildSections
   * treats these as the loaded group.
   */
  public final ArrayList getExpandedConfigs() {
    ArrayList arrayList = new ArrayList();
    Iterator it = this.item.ੲ().iterator();
    while (it.hasNext()) {
      NetworkConfig networkConfig = (NetworkConfig) it.next();
      if (networkConfig.ᅞ()) {
        arrayList.add(networkConfig);
      }
    }
    return arrayList;
  }

  public abstract String getSearchHint(Context context);

  /**
   * Adds a caption for SDK, adapter and manifest, in that order, only when that state is not OK.
   */
  @Override
  public final ArrayList getCaptions() {
    ArrayList arrayList = new ArrayList();
    ConfigurationItem configurationItem = this.item;
    TestState testState = TestState.OK;
    if (configurationItem.ሲ() != testState) {
      arrayList.add(new Caption(configurationItem.ሲ(), Caption.Component.SDK));
    }
    if (configurationItem.ဪ() != testState) {
      arrayList.add(new Caption(configurationItem.ဪ(), Caption.Component.ADAPTER));
    }
    if (configurationItem.భ() != testState) {
      arrayList.add(new Caption(configurationItem.భ(), Caption.Component.MANIFEST));
    }
    // An ad-load caption is added only when both ჟ() and ຎ() are false; it is ERROR when ڻ() is
    // true and WARNING otherwise.
    if (!configurationItem.ჟ() && !configurationItem.ຎ()) {
      if (configurationItem.ڻ()) {
        testState = TestState.ERROR;
      } else {
        testState = TestState.WARNING;
      }
      arrayList.add(new Caption(testState, Caption.Component.AD_LOAD));
    }
    return arrayList;
  }

  public abstract String getSubtitle(Context context);

  /**
   * Emits the loaded group under its header, then the remaining configs under the other header; a
   * group with no configs adds no header. Each group is wrapped in NetworkItem rows and sorted
   * with the same ItemComparator settings before being appended.
   */
  public ArrayList buildSections(Context context, boolean z) {
    ArrayList arrayList = new ArrayList();
    ArrayList expandedConfigs = getExpandedConfigs();
    if (!expandedConfigs.isEmpty()) {
      ArrayList arrayList2 = new ArrayList();
      Iterator it = expandedConfigs.iterator();
      while (it.hasNext()) {
        arrayList2.add(new NetworkItem((NetworkConfig) it.next()));
      }
      arrayList.add(new HeaderItem(StringIds.get().getLoadedTitle()));
      Collections.sort(arrayList2, new ItemComparator(context, 3));
      arrayList.addAll(arrayList2);
    }
    ArrayList arrayList3 = new ArrayList();
    Iterator it2 = this.item.ੲ().iterator();
    while (it2.hasNext()) {
      NetworkConfig networkConfig = (NetworkConfig) it2.next();
      if (!networkConfig.ᅞ()) {
        arrayList3.add(networkConfig);
      }
    }
    if (!arrayList3.isEmpty()) {
      ArrayList arrayList4 = new ArrayList();
      Iterator it3 = arrayList3.iterator();
      while (it3.hasNext()) {
        arrayList4.add(new NetworkItem((NetworkConfig) it3.next()));
      }
      arrayList.add(new HeaderItem(StringIds.get().getOtherTitle()));
      Collections.sort(arrayList4, new ItemComparator(context, 3));
      arrayList.addAll(arrayList4);
    }
    return arrayList;
  }
}
