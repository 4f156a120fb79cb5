// Stand-in for com.inmobi.media.oa (InMobi SDK).
package com.inmobi.media;

public class oa {
}
