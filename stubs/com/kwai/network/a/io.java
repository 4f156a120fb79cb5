// Stand-in for a Kwai ads SDK audio-level listener (com.kwai.network.a.io).
package com.kwai.network.a;

public class io {
    public static void ಪ(io listener, int timeUs, float[] samples) {
    }
}
