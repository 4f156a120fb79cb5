// Stand-in for com.vungle.ads.internal.downloader.AssetDownloadListener (Vungle SDK).
package com.vungle.ads.internal.downloader;

public class AssetDownloadListener {
}
