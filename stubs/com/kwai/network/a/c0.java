// Stand-in for com.kwai.network.a.c0 (Kwai ads SDK).
package com.kwai.network.a;

public class c0 {
    public static class c {
    }
    public static class b {
    }
}
