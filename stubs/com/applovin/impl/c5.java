// Stand-in for com.applovin.impl.c5 (AppLovin SDK).
package com.applovin.impl;

public class c5 {
    public static void জ(c5 target, com.applovin.impl.adview.a view, android.app.Activity activity, String url) {
    }
}
