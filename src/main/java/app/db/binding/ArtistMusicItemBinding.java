package app.db.binding;

import androidx.appcompat.widget.LinearLayoutCompat;

/** A section of an artist page: title, "more" and its list of songs. */
public final class ArtistMusicItemBinding {
    public final LinearLayoutCompat root;
    public final Object songsMore;
    public final Object songsRecycle;
    public final Object songsTitle;

    public ArtistMusicItemBinding(LinearLayoutCompat root, Object songsMore, Object songsRecycle, Object songsTitle) {
        this.root = root;
        this.songsMore = songsMore;
        this.songsRecycle = songsRecycle;
        this.songsTitle = songsTitle;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
