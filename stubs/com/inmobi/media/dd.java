// Stand-in for com.inmobi.media.dd (InMobi SDK).
package com.inmobi.media;

public class dd {
}
