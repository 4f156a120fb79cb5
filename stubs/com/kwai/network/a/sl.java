// Stand-in for com.kwai.network.a.sl (Kwai ads SDK).
package com.kwai.network.a;

public class sl {
    public static void ಪ(com.kwai.network.a.sl p0) {
    }
    public static void c() {
    }
}
