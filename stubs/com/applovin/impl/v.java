// Stand-in for com.applovin.impl.v (AppLovin SDK).
package com.applovin.impl;

public class v {
    public static void ಪ(v target, b state, String first, String second) {
    }
    public static class b {
    }
}
