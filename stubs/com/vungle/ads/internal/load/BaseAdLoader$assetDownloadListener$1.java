// Stand-in for the Vungle SDK's asset download listener of its ad loader (a compiler-named class).
package com.vungle.ads.internal.load;

public class BaseAdLoader$assetDownloadListener$1 {
    public static void ಪ(java.io.File file, BaseAdLoader$assetDownloadListener$1 listener,
            com.vungle.ads.internal.downloader.DownloadRequest request, BaseAdLoader loader) {
    }
}
