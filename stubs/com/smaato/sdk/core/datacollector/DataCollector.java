// Stand-in for the Smaato SDK's device-data collector (com.smaato.sdk.core.datacollector.DataCollector): the context
// whose web view gives the user agent.
package com.smaato.sdk.core.datacollector;

import android.content.Context;

public final class DataCollector {
    public final Context context;

    public DataCollector(Context context) {
        this.context = context;
    }
}
