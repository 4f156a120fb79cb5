/*
 * Holds the views of a description section, fixed at construction.
 */
package app.db.binding;

import androidx.appcompat.widget.LinearLayoutCompat;

/** The description section of a page: title and expandable text. */
public final class MusicDecriptionItemBinding {
    public final LinearLayoutCompat root;
    public final Object description;
    public final Object songsTitle;
    /**
     * Kept with the views so the adapter can tell this section's row type apart.
     */
    public final int viewType;

    public MusicDecriptionItemBinding(LinearLayoutCompat root, Object description, Object songsTitle, int viewType) {
        this.root = root;
        this.description = description;
        this.songsTitle = songsTitle;
        this.viewType = viewType;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
