// Stand-in for an InMobi SDK internal (obfuscated r6): records a video event of a g6 at a position.
package com.inmobi.media;

public final class r6 {
    private r6() {
    }

    public static void b(g6 view, long positionUs, int event) {
        view.lastPositionUs = positionUs;
        view.lastEvent = event;
    }
}
