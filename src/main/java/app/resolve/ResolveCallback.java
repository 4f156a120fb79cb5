package app.resolve;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.builder.RequestBuilder;
import app.callback.AdCallback;
import app.core.HashUtils;
import app.core.Logger2;
import app.loader.PageLoader;
import app.model.Content;
import app.model.Download;
import app.offline.MusicLibraryManager;
import data.records.SessionRecord;
import huam.hero.offline.roplix.download.DownloadService;

/**
 * Receives a fresh stream address for a download whose address had expired (kind 16): the song
 * takes the address and its lifetime and the download starts again. A timeout or an unknown host
 * is tried once more; any other failure marks the download failed and the next one starts.
 */
public final class ResolveCallback implements AdCallback {
    public final DownloadService service;
    public final Content track;
    public final SessionRecord task;
    public final int kind;

    public ResolveCallback(DownloadService service, Content track, SessionRecord task, int kind) {
        this.service = service;
        this.track = track;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        Download download = (Download) result;
        if (download == null || HashUtils.isEmpty(download.uri)) {
            onError(new IllegalStateException("no stream address for " + track.id));
            return;
        }
        track.genre = download.uri;
        track.description = download.uri;
        track.position = System.currentTimeMillis();
        track.offset = download.timestamp;
        track.mime = download.mime;
        service.startDownload(track);
    }

    @Override
    public void onError(Throwable error) {
        Logger2.errorWithThrowable(Logger2.throwableTag, error);
        if ((error instanceof SocketTimeoutException || error instanceof UnknownHostException) && service.retryCount < 1) {
            service.retryCount++;
            new PageLoader(0).load(new RequestBuilder(15).withCallback(this, track.id).build());
            return;
        }
        service.retryCount = 0;
        if (task != null) {
            task.sequence = -1;
            MusicLibraryManager.getInstance().onDownloadUpdated(task);
        }
        service.isBusy = false;
        service.currentTask = null;
        service.startNext();
    }
}
