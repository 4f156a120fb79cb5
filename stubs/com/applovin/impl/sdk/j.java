// Stand-in for com.applovin.impl.sdk.j (AppLovin SDK).
package com.applovin.impl.sdk;

public class j {
}
