// Stand-in for com.inmobi.media.p1 (InMobi SDK).
package com.inmobi.media;

public class p1 {
}
