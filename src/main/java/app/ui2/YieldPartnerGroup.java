/*
 * ConfigItem around a YieldPartner. Title and detail title both come from the partner's જ(),
 * search matching is delegated to its ಪ(), label is null, and subtitle and search hint are fixed
 * strings. buildSections turns each expanded NetworkConfig into a PlaceholderNetworkItem, sorts
 * them, and places them under one header.
 */
package app.ui2;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.dataobjects.YieldPartner;
import com.uband.mp3.and.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.sorting.ConfigComparator;

public final class YieldPartnerGroup extends ConfigItem {

    public YieldPartnerGroup(YieldPartner item) {
        super(item);
    }

    @Override
    public final String getLabel(Context context) {
        return null;
    }

    @Override
    public final String getTitle() {
        return ((YieldPartner) this.item).જ();
    }

    @Override
    public final String getDetailTitle(Context context) {
        return ((YieldPartner) this.item).જ();
    }

    @Override
    public final boolean matchesSearch(CharSequence charSequence) {
        return ((YieldPartner) this.item).ಪ(charSequence);
    }

    @Override
    public final String getSearchHint(Context context) {
        return context.getResources().getString(R.string.gmts_placeholder_search_yield_groups);
    }

    @Override
    public final String getSubtitle(Context context) {
        return context.getResources().getString(R.string.gmts_open_bidding_partner);
    }

    @Override
    public final ArrayList buildSections(Context context, boolean z) {
        ArrayList list = new ArrayList();
        ArrayList arrayList = getExpandedConfigs();
        // An empty config list returns an empty list, so no header ever appears above zero rows.
        if (!arrayList.isEmpty()) {
            ArrayList list2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                NetworkConfig next = (NetworkConfig) it.next();
                list2.add(new PlaceholderNetworkItem(next));
            }
            list.add(new HeaderItem(R.string.gmts_mapped_ad_units));

            // Only the item list is sorted, and it is appended after the header, so the header
            // always stays first. Example: two configs give header, item, item in comparator
            // order.
            Collections.sort(list2, new ConfigComparator(context, 3));
            list.addAll(list2);
        }
        return list;
    }
}
