// Stand-in for com.inmobi.media.h6 (InMobi SDK).
package com.inmobi.media;

public class h6 {
}
