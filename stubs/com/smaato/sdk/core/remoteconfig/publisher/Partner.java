// Stand-in for the Smaato SDK's Partner: a demand partner's name and bid adjustment.
package com.smaato.sdk.core.remoteconfig.publisher;

public class Partner {
    public final String name;
    public final Double bidAdjustment;
    public final String extra;

    public Partner(String name, Double bidAdjustment, String extra) {
        this.name = name;
        this.bidAdjustment = bidAdjustment;
        this.extra = extra;
    }
}
