// Stand-in for com.inmobi.media.h (InMobi SDK).
package com.inmobi.media;

public class h {
}
