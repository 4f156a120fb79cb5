// Stand-in for com.kwai.network.a.gn (Kwai ads SDK).
package com.kwai.network.a;

public class gn {
    public static void ಪ(com.kwai.network.a.gn p0, com.kwai.network.a.fn.a p1) {
    }
}
