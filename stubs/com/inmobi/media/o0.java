// Stand-in for com.inmobi.media.o0 (InMobi SDK).
package com.inmobi.media;

public class o0 {
}
