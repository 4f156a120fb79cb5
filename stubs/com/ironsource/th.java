// Stand-in for com.ironsource.th (IronSource SDK).
package com.ironsource;

public class th {
    public static void ռ(com.ironsource.mediationsdk.logger.IronSourceError p0, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo p1, com.ironsource.th p2) {
    }
    public static void ሲ(com.ironsource.th p0, java.lang.String p1, android.app.Activity p2) {
    }
    public static void భ(com.ironsource.th p0, com.ironsource.uh p1) {
    }
    public static void ੲ(com.ironsource.mediationsdk.logger.IronSourceError p0, com.ironsource.th p1) {
    }
}
