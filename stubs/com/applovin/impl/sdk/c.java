// Stand-in for com.applovin.impl.sdk.c (AppLovin SDK).
package com.applovin.impl.sdk;

public class c {
    public static void ಪ(c target, java.io.File file, c_2 request, a callback) {
    }
    public static class c_2 {
    }
    public static class a {
    }
}
