// Stand-in for com.ironsource.kh (IronSource SDK).
package com.ironsource;

public class kh {
    public static void భ(com.ironsource.kh p0, java.lang.String p1, android.app.Activity p2) {
    }
    public static void જ(com.ironsource.mediationsdk.logger.IronSourceError p0, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo p1, com.ironsource.kh p2) {
    }
    public static void ဪ(com.ironsource.kh p0, com.ironsource.lh p1) {
    }
    public static void ჟ(com.ironsource.mediationsdk.logger.IronSourceError p0, com.ironsource.kh p1) {
    }
}
