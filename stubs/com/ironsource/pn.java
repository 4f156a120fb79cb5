// Stand-in for com.ironsource.pn (IronSource SDK).
package com.ironsource;

public class pn {
    public static void భ(com.ironsource.jn p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
}
