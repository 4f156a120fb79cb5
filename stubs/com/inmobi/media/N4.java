// Stand-in for com.inmobi.media.N4 (InMobi SDK).
package com.inmobi.media;

public class N4 {
}
