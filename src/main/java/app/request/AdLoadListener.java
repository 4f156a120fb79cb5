package app.request;

import android.net.Uri;

import app.policy.AdLoader;
import downloader.DownloadListener;

/**
 * One download for the download manager (com.facebook.ads.ConfigHolder): the address, the file it goes
 * to, its priority and retry policy, the caller's tag and listener, and the state the manager keeps.
 */
public final class AdLoadListener {
    public final Uri uri;
    public Uri destinationUri;
    public RequestPriority priority = RequestPriority.defaultPriority;
    public AdLoader retryPolicy = new AdLoader(AdLoader.DEFAULT_TIMEOUT_MS, AdLoader.DEFAULT_MAX_RETRIES, 1);
    public Object tag;
    public DownloadListener listener;
    public int requestId = -1;
    public boolean isQueued;
    public volatile boolean cancelled;
    public long totalSize;

    public AdLoadListener(Uri uri) {
        this.uri = uri;
    }

    public int getId() {
        return requestId;
    }

    public Uri getFile() {
        return destinationUri;
    }
}
