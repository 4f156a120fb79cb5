// Stand-in for com.vungle.ads.internal.load.MraidJsLoader (Vungle SDK).
package com.vungle.ads.internal.load;

public class MraidJsLoader {
    public static void ಪ(DownloadResultListener listener, com.vungle.ads.internal.util.PathProvider pathProvider, com.vungle.ads.internal.downloader.Downloader downloader, com.vungle.ads.internal.executor.VungleThreadPoolExecutor executor) {
    }
    public static class DownloadResultListener {
    }
}
