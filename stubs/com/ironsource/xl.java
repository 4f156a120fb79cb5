// Stand-in for com.ironsource.xl (IronSource SDK).
package com.ironsource;

public class xl {
    public static void ဪ(com.ironsource.xl p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
}
