// Stand-in for com.inmobi.media.z7 (InMobi SDK).
package com.inmobi.media;

public class z7 {
}
