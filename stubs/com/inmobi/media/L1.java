// Stand-in for com.inmobi.media.L1 (InMobi SDK).
package com.inmobi.media;

public class L1 {
}
