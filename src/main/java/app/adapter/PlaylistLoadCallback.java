/*
 * Handles the reply to a playlist page request made for a SongSectionAdapter. onSuccess appends
 * each returned Movie to the adapter's items and stores the reply's caption in the adapter's url.
 * onError and empty replies fall back to SongSectionAdapter.startInitialLoad when nothing has been
 * shown yet. Every path clears the adapter's loading flag.
 */
package app.adapter;

import android.os.Bundle;

import huam.hero.offline.roplix.Xixi1App;

import java.util.ArrayList;
import java.util.List;

import app.core.HashUtils;
import app.callback.AdCallback;
import app.model.Movie;
import app.model.Tags;
import app.music.util.AnalyticsUtils;
import app.text.StringDecoder;

public final class PlaylistLoadCallback implements AdCallback {
    /**
     * Request start in milliseconds, compared with System.currentTimeMillis() for the elapsed-time
     * event on the first successful load.
     */
    public final long startTime;
    public final SongSectionAdapter loader;

    public PlaylistLoadCallback(SongSectionAdapter adapter, boolean flag, long startedAt) {
        this.loader = adapter;
        this.startTime = startedAt;
    }

    @Override
    public final void onSuccess(Object response) {
        Tags tags = (Tags) response;
        SongSectionAdapter adapter = loader;
        List<Movie> movies;
        // A null reply, a null list and an empty list are all treated as no data.
        if (tags == null || (movies = tags.tags) == null || movies.size() <= 0) {
            // Nothing came back: fall back to the initial load if nothing was shown yet.
            if (!adapter.ready && HashUtils.isEmpty(adapter.url)) {
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                SongSectionAdapter.startInitialLoad(adapter);
                AnalyticsUtils.logScreenEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adapter.loading = false;
            return;
        }
        Xixi1App.contentLoaded = true;
        Xixi1App.contentSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Not ready plus an empty url means no page has been shown yet, so the first-load events
        // are logged only then.
        if (!adapter.ready && HashUtils.isEmpty(adapter.url)) {
            AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis = System.currentTimeMillis();
            Bundle bundle = new Bundle();
            // Elapsed time in seconds as a float: a start at 10000 ms and a finish at 12500 ms
            // gives 2.5.
            bundle.putFloat(StringDecoder.decode(new byte[]{}, new byte[]{}), (currentTimeMillis - startTime) / 1000.0f);
            AnalyticsUtils.logEventEverywhere(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AnalyticsUtils.logScreenEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        adapter.ready = true;
        // Once ready is true, later replies and errors skip the first-load branches.
        adapter.url = tags.caption;

        for (Movie movie : (List<Movie>) tags.tags) {
            ArrayList items = adapter.items;
            // The first two movies get a section adapter built here and are added directly, each
            // followed by a refresh. From the third on, insertItem appends at the end: sizes 0 and
            // 1 add directly, and size 2 inserts at index 2.
            if (items.size() > 1) {
                adapter.insertItem(items.size(), movie);
                continue;
            }
            movie.range = adapter.createSectionAdapter(movie);
            items.add(movie);
            adapter.onItemsChanged();
        }
        adapter.loading = false;
    }

    @Override
    public final void onError(Throwable t) {
        loader.loading = false;
        // Takes the same first-load fallback as an empty reply, and only if no page has been
        // shown.
        if (!loader.ready && HashUtils.isEmpty(loader.url)) {
            AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            SongSectionAdapter.startInitialLoad(loader);
            AnalyticsUtils.logScreenEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
