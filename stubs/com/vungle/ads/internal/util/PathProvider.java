// Stand-in for com.vungle.ads.internal.util.PathProvider (Vungle SDK).
package com.vungle.ads.internal.util;

public class PathProvider {
}
