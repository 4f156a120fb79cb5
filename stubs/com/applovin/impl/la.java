// Stand-in for com.applovin.impl.la (AppLovin SDK).
package com.applovin.impl;

public class la {
    public static void জ(la target, ka source, Object value, java.util.List<String> urls) {
    }
}
