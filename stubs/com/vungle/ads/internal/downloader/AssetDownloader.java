// Stand-in for com.vungle.ads.internal.downloader.AssetDownloader (Vungle SDK).
package com.vungle.ads.internal.downloader;

public class AssetDownloader {
    public static void ಪ(com.vungle.ads.internal.downloader.AssetDownloader p0, com.vungle.ads.internal.downloader.DownloadRequest p1, com.vungle.ads.internal.downloader.AssetDownloadListener p2) {
    }
}
