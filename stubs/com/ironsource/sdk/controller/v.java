// Stand-in for com.ironsource.sdk.controller.v (IronSource SDK).
package com.ironsource.sdk.controller;

public class v {
    public static void Ꮻ(com.ironsource.sdk.controller.v p0, java.lang.String p1) {
    }
}
