// Stand-in for com.inmobi.media.k (InMobi SDK).
package com.inmobi.media;

public class k {
}
