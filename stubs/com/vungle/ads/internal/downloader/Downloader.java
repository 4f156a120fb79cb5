// Stand-in for com.vungle.ads.internal.downloader.Downloader (Vungle SDK).
package com.vungle.ads.internal.downloader;

public class Downloader {
}
