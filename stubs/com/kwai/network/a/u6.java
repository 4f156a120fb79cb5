// Stand-in for a Kwai ads SDK animation timing callback (com.kwai.network.a.u6).
package com.kwai.network.a;

public interface u6 {
    void a(long timingUs, long sequenceLoopCount, long soundLoopCount);
}
