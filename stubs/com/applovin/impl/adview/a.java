// Stand-in for com.applovin.impl.adview.a (AppLovin SDK).
package com.applovin.impl.adview;

public class a {
}
