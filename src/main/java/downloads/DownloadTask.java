package downloads;

import android.os.Handler;

import androidx.media3.exoplayer.offline.DownloadProgress;

/** A running download: its progress, its content length as last told, and the handler told of a new length. */
public final class DownloadTask {
    public final DownloadProgress progress = new DownloadProgress();
    public long contentLength = -1;
    public Handler handler;
}
