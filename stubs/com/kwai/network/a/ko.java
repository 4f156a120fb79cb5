// Stand-in for a Kwai ads SDK animation timing listener (com.kwai.network.a.ko).
package com.kwai.network.a;

public class ko {
    public static void ಪ(ko listener, long timingUs, long sequenceLoopCount, long soundLoopCount) {
    }
}
