package downloader;

import app.request.AdLoadListener;

/**
 * Told how a file download of the download manager goes.
 */
public interface DownloadListener {
    void onProgress(AdLoadListener task, long currentOffset, long totalLength, int progress);

    void onFailed(AdLoadListener task, int code, String message);

    void onCompleted(AdLoadListener task);
}
