// Stand-in for com.kwai.network.a.n5 (Kwai ads SDK).
package com.kwai.network.a;

public class n5 {
    public static void f() {
    }
}
