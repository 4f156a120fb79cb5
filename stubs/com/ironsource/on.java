// Stand-in for com.ironsource.on (IronSource SDK).
package com.ironsource;

public class on {
    public static void ဪ() {
    }
    public static void જ(jn first, android.content.Context context, kn second, android.content.Context other) {
    }
}
