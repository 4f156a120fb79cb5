// Stand-in for com.inmobi.media.s0 (InMobi SDK).
package com.inmobi.media;

public class s0 {
}
