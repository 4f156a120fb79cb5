// Stand-in for the Mediation Test Suite's text helper, and for the InMobi adapter's helper that builds an ad
// request's extras.
package app.util;

import android.content.Context;
import android.os.Bundle;

import app.db.binding.MediationExtras;

import java.util.HashMap;

public final class MediationAdapterHelper {
    private MediationAdapterHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The extras of an InMobi request: every string of the publisher's mediation extras plus the "tp" (the
     * mediation partner) value, and the keywords that the extras name under "keywords".
     */
    public static MediationExtras buildExtras(Context context, String partner, Bundle mediationExtras) {
        HashMap<String, String> values = new HashMap<>();
        String keywords = null;
        if (mediationExtras != null) {
            for (String key : mediationExtras.keySet()) {
                Object value = mediationExtras.get(key);
                if (value instanceof String) {
                    values.put(key, (String) value);
                }
            }
            keywords = mediationExtras.getString("keywords");
        }
        values.put("tp", partner);
        MediationExtras extras = new MediationExtras(null, null, 3);
        extras.values = values;
        extras.keywords = keywords;
        return extras;
    }
}
