// Stand-in for com.inmobi.media.cd (InMobi SDK).
package com.inmobi.media;

public class cd {
    public static void a(com.inmobi.media.dd p0) {
    }
}
