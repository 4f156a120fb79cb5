// Stand-in for com.kwai.network.a.t7 (Kwai ads SDK).
package com.kwai.network.a;

public class t7 {
    public static void a(java.lang.Throwable p0) {
    }
}
