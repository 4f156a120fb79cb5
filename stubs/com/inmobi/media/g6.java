// Stand-in for an InMobi SDK internal (obfuscated g6): the video view state that r6 reports on.
package com.inmobi.media;

public class g6 {
    public long lastPositionUs;
    public int lastEvent;
}
