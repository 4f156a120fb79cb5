// Stand-in for the Smaato SDK's device-data collector (com.smaato.sdk.core.datacollector.u13eb_2): the context
// whose web view gives the user agent.
package com.smaato.sdk.core.datacollector;

import android.content.Context;

public final class u13eb_2 {
    public final Context ಪ;

    public u13eb_2(Context context) {
        this.ಪ = context;
    }
}
