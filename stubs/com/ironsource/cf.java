// Stand-in for com.ironsource.cf (IronSource SDK).
package com.ironsource;

public class cf {
    public static void ಪ(com.ironsource.cf p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
    public static void জ(com.ironsource.cf p0, com.ironsource.uf p1) {
    }
}
