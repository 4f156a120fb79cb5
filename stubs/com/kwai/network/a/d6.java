// Stand-in for com.kwai.network.a.d6 (Kwai ads SDK).
package com.kwai.network.a;

public class d6 {
    public static void ಪ(d6 target, c0.c request, String id, c0.b listener) {
    }
    public static void a(String key, c0.c request, String id, c0.b listener) {
    }
}
