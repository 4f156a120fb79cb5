// Stand-in for com.inmobi.media.f6 (InMobi SDK).
package com.inmobi.media;

public class f6 {
}
