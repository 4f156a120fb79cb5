// Stand-in for com.kwai.network.a.x6 (Kwai ads SDK).
package com.kwai.network.a;

public class x6 {
    public static void a() {
    }
}
