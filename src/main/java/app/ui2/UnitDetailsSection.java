/*
 * Detail model with no subtitle and the gmts_mapped_ad_unit_details_title string as its
 * description. It places its own info rows ahead of those built by the parent class.
 */
package app.ui2;

import android.content.Context;

import com.uband.mp3.and.R;

import java.util.ArrayList;

public final class UnitDetailsSection extends NetworkDetailModel {

    @Override
    public final String getSubtitle(Context context) {
        return null;
    }

    @Override
    public final ArrayList buildItems(Context context) {
        ArrayList list = new ArrayList();

        HeaderItem item = new HeaderItem(R.string.gmts_info_label);
        list.add(item);

        String label = context.getString(R.string.gmts_ad_unit_id);
        InfoItem item2 = new InfoItem(label, this.config.భ(), null);

        list.add(item2);

        String label2 = context.getString(R.string.gmts_used_by);
        String text = context.getString(R.string.gmts_open_bidding_partner_format, this.config.ब());

        InfoItem item3 = new InfoItem(label2, text, null);
        list.add(item3);

        // The inherited items come last. The list order is: info header, ad unit id from
        // config.భ(), the used-by row formatted with config.ब(), then the parent's items.
        list.addAll(super.buildItems(context));

        return list;
    }

    @Override
    public final String getDescription(Context context) {
        return context.getResources().getString(R.string.gmts_mapped_ad_unit_details_title);
    }

    protected UnitDetailsSection() {
        super(null);
    }

}
