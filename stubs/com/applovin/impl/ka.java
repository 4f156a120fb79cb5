// Stand-in for com.applovin.impl.ka (AppLovin SDK).
package com.applovin.impl;

public class ka {
}
