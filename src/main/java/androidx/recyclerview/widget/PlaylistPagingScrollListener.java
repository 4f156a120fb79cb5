package androidx.recyclerview.widget;

import app.core.StringUtils;
import app.playlist.PlaylistFragment;

/**
 * Paging scroll listener (kind 1, a paged remote playlist): once the list can scroll no further down, the next page
 * is loaded while there is a next-page token and no page is loading.
 */
public final class PlaylistPagingScrollListener extends RecyclerView.OnScrollListener {
    public final PlaylistFragment fragment;
    public final int kind;

    public PlaylistPagingScrollListener(PlaylistFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1) && !fragment.isLoadingMore
                && !StringUtils.isEmpty(fragment.userId)) {
            fragment.loadRemoteSongs();
        }
    }
}
