/*
 * Handles the feed's first section request, appending its sections to the adapter on success and
 * logging on failure.
 */
package androidx.recyclerview.widget;

import java.util.List;

import app.adapter.SongSectionAdapter;
import app.callback.AdCallback;
import app.core.Logger2;
import app.model.Movie;
import app.model.Tags;

/** The result of the home feed's first section request: its sections are added to the list. */
public final class SectionsFetchCallback implements AdCallback {
    public final SongSectionAdapter adapter;
    public final long startedAt;

    public SectionsFetchCallback(SongSectionAdapter adapter, long startedAt) {
        this.adapter = adapter;
        this.startedAt = startedAt;
    }

    @Override
    public void onSuccess(Object result) {
        Tags tags = (Tags) result;
        // loading is cleared before the null checks, so a null result still lets a new request
        // start, while ready stays as it was.
        adapter.loading = false;
        if (tags == null || tags.tags == null) {
            return;
        }
        adapter.ready = true;
        adapter.url = tags.caption;
        for (Movie movie : (List<Movie>) tags.tags) {
            // Each movie goes in at the current end of the list. With 3 items already there, the
            // first new movie lands at index 3 and the next at index 4.
            adapter.insertItem(adapter.items.size(), movie);
        }
    }

    @Override
    public void onError(Throwable error) {
        adapter.loading = false;
        // A failure is only logged; the list keeps its items.
        Logger2.errorWithThrowable(Logger2.defaultTag, error);
    }
}
