// Stand-in for com.vungle.ads.internal.downloader.DownloadRequest (Vungle SDK).
package com.vungle.ads.internal.downloader;

public class DownloadRequest {
}
