// Stand-in for com.inmobi.media.Xb (InMobi SDK).
package com.inmobi.media;

public class Xb {
}
