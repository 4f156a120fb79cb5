package search;

import androidx.appcompat.widget.LinearLayoutCompat;

/** The views of a search result section: title, "more" button and the section's list. */
public final class GridBinding {
    public final LinearLayoutCompat root;
    public final Object songsMore;
    public final Object songsRecycle;
    public final Object songsTitle;

    public GridBinding(LinearLayoutCompat root, Object songsMore, Object songsRecycle, Object songsTitle) {
        this.root = root;
        this.songsMore = songsMore;
        this.songsRecycle = songsRecycle;
        this.songsTitle = songsTitle;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
