// Stand-in for com.smaato.sdk.video.ad.VideoAdResponseParser (Smaato SDK).
package com.smaato.sdk.video.ad;

public class VideoAdResponseParser {
    public static void ಪ(com.smaato.sdk.video.ad.VideoAdResponseParser p0, java.io.InputStream p1, java.util.concurrent.BlockingQueue p2) {
    }
}
