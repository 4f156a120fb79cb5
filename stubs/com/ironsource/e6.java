// Stand-in for com.ironsource.e6 (IronSource SDK).
package com.ironsource;

public class e6 {
    public static void ಪ(com.ironsource.e6 p0, com.ironsource.uf p1, com.ironsource.cd p2) {
    }
    public static void জ(com.ironsource.e6 p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
    }
}
