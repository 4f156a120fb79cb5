package app.related;

import com.bumptech.glide.manager.PairHolder;

import java.util.List;

import app.core.Logger2;
import app.model.Content;
import app.model.Movie;
import app.musicmenu.PlaybackManager;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Receives the songs related to the one that started a queue (FetchTask type 2). Mode 3 gets the error; mode 4
 * gets the section and appends its songs that the queue lacks. The holder carries the PlaybackManager
 * ({@code first}) and the seed song ({@code second}).
 */
public final class RelatedSongsCallback implements Consumer<Object> {
    public final PairHolder holder;
    public final int mode;

    public RelatedSongsCallback(PairHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void accept(Object value) {
        if (mode == 3) {
            Logger2.errorWithThrowable(Logger2.defaultTag, (Throwable) value);
            return;
        }
        PlaybackManager manager = (PlaybackManager) holder.first;
        Movie shelf = (Movie) value;
        manager.prefetch = shelf;
        if (shelf == null || shelf.items == null) {
            return;
        }
        List<Content> queue = manager.playlist;
        for (Content song : shelf.items) {
            boolean queued = false;
            for (Content item : queue) {
                if (item.id.equals(song.id)) {
                    queued = true;
                    break;
                }
            }
            if (!queued) {
                queue.add(song);
                song.sortIndex = queue.size();
            }
        }
        manager.notifyQueueChanged();
    }
}
