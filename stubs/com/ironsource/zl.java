// Stand-in for com.ironsource.zl (IronSource SDK).
package com.ironsource;

public class zl {
    public static void জ(com.ironsource.zl p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
    public static void ಪ(com.ironsource.zl p0, com.ironsource.uf p1) {
    }
}
