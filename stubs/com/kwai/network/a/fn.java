// Stand-in for com.kwai.network.a.fn (Kwai ads SDK).
package com.kwai.network.a;

public class fn {
    public static class a {
    }
}
