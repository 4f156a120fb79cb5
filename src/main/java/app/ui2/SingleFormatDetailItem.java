/*
 * Detail row for a single-format configuration item that acts either as an ad unit or as a yield
 * group, chosen by kind. Every kind-specific method switches on kind and casts the item to AdUnit
 * or YieldGroup, so kind must agree with the item's real type or the cast throws. It supplies the
 * title, detail title, search hint and label for that kind, and prepends an info section to the
 * inherited network sections.
 */
package app.ui2;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.dataobjects.AdUnit;
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem;
import com.google.android.ads.mediationtestsuite.dataobjects.SingleFormatConfigurationItem;
import com.google.android.ads.mediationtestsuite.dataobjects.YieldGroup;
import com.uband.mp3.and.R;

import java.util.ArrayList;

public final class SingleFormatDetailItem extends SingleFormatItem {
  // 0 for an ad unit, any other value for a yield group.
  public final int kind;

  public SingleFormatDetailItem(SingleFormatConfigurationItem singleFormatConfigurationItem, int i) {
    super(singleFormatConfigurationItem);
    this.kind = i;
  }

  /**
   * A custom name wins over Ꮻ(); only an ad unit can have one, since getCustomName returns null
   * for yield groups.
   */
  @Override
  public final String getTitle() {
    switch (kind) {
      case 0:
        if (getCustomName() != null) {
          return getCustomName();
        }
        return ((AdUnit) this.item).Ꮻ();
      default:
        if (getCustomName() != null) {
          return getCustomName();
        }
        return ((YieldGroup) this.item).Ꮻ();
    }
  }

  /**
   * Ad units show their custom name when set, otherwise a generic ad unit title; yield groups
   * always show the generic yield group title.
   */
  @Override
  public final String getDetailTitle(Context context) {
    switch (kind) {
      case 0:
        if (getCustomName() != null) {
          return getCustomName();
        }
        return context.getResources().getString(R.string.gmts_ad_unit_details_title);
      default:
        return context.getResources().getString(R.string.gmts_yield_group_details_title);
    }
  }

  /**
   * Matching is delegated to the cast item and is false when it does not match.
   */
  @Override
  public final boolean ಪ(CharSequence charSequence) {
    switch (kind) {
      case 0:
        if (((AdUnit) this.item).ಪ(charSequence)) {
          return true;
        }
        break;
      default:
        if (((YieldGroup) this.item).ಪ(charSequence)) {
          return true;
        }
        break;
    }
    return false;
  }

  @Override
  public final String getSearchHint(Context context) {
    switch (kind) {
      case 0:
        return context
            .getResources()
            .getString(R.string.gmts_placeholder_search_ad_source);
      default:
        return context
            .getResources()
            .getString(R.string.gmts_placeholder_search_yield_partner);
    }
  }

  /**
   * Returns the ad unit's જ(), and null for yield groups.
   */
  public final String getCustomName() {
    switch (kind) {
      case 0:
        return ((AdUnit) this.item).જ();
      default:
        return null;
    }
  }

  /**
   * No subtitle in either mode.
   */
  @Override
  public final String getSubtitle(Context context) {
    return null;
  }

  /**
   * When z is false, an info header goes first, followed by an ID row holding the item's Ꮻ() and a
   * display format row; these rows carry no state. The base sections follow in both cases, so z
   * true gives only the network sections.
   */
  @Override
  public final ArrayList buildSections(Context context, boolean z) {
    ArrayList arrayList;
    ConfigurationItem configurationItem = this.item;
    switch (kind) {
      case 0:
        arrayList = new ArrayList();
        if (!z) {
          HeaderItem headerItem = new HeaderItem(R.string.gmts_section_ad_unit_info);
          String string = context.getString(R.string.gmts_ad_unit_id);
          String string2 = context.getString(R.string.gmts_format);
          InfoItem infoItem = new InfoItem(string, ((SingleFormatConfigurationItem) configurationItem).Ꮻ(), null);
          InfoItem infoItem2 = new InfoItem(string2, getDisplayFormat(), null);
          arrayList.add(headerItem);
          arrayList.add(infoItem);
          arrayList.add(infoItem2);
        }
        arrayList.addAll(super.buildSections(context, z));
        return arrayList;
      default:
        arrayList = new ArrayList();
        if (!z) {
          HeaderItem headerItem2 =
              new HeaderItem(R.string.gmts_section_yield_group_info);
          String string3 = context.getString(R.string.gmts_yield_groupID);
          String string4 = context.getString(R.string.gmts_format);
          InfoItem infoItem3 =
              new InfoItem(
                  string3, ((SingleFormatConfigurationItem) configurationItem).Ꮻ(), null);
          InfoItem infoItem4 = new InfoItem(string4, getDisplayFormat(), null);
          arrayList.add(headerItem2);
          arrayList.add(infoItem3);
          arrayList.add(infoItem4);
        }
        arrayList.addAll(super.buildSections(context, z));
        return arrayList;
    }
  }

  /**
   * Both labels pass the display format into a kind-specific format string.
   */
  @Override
  public final String getLabel(Context context) {
    switch (kind) {
      case 0:
        return String.format(
            context.getString(R.string.gmts_ad_unit_format_label_format), getDisplayFormat());
      default:
        return String.format(
            context.getString(R.string.gmts_yield_group_format_label_format), getDisplayFormat());
    }
  }
}
