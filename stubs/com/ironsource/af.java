// Stand-in for com.ironsource.af (IronSource SDK).
package com.ironsource;

public class af {
    public static void భ(com.ironsource.af p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
}
