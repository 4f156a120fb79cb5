// Stand-in for a Kwai ads SDK audio samples callback (com.kwai.network.a.k6).
package com.kwai.network.a;

public interface k6 {
    void a(int timeUs, float[] samples);
}
