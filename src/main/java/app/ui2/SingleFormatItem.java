/*
 * Config row for a SingleFormatConfigurationItem, adding the display string of that item's ռ() for
 * use in labels and info rows.
 */
package app.ui2;

import com.google.android.ads.mediationtestsuite.dataobjects.SingleFormatConfigurationItem;

public abstract class SingleFormatItem extends ConfigItem {
  public SingleFormatItem(SingleFormatConfigurationItem singleFormatConfigurationItem) {
    super(singleFormatConfigurationItem);
  }

  public final String getDisplayFormat() {
    return ((SingleFormatConfigurationItem) this.item).ռ().getDisplayString();
  }
}
