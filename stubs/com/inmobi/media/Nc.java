// Stand-in for com.inmobi.media.Nc (InMobi SDK).
package com.inmobi.media;

public class Nc {
}
