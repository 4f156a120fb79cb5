// Stand-in for com.inmobi.media.s7 (InMobi SDK).
package com.inmobi.media;

public class s7 {
}
