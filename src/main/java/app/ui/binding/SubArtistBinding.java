/*
 * Holds the views of a song list page together with the kind it was built for. title and titleView
 * are the same view, and emptyLayout is kept untyped as given.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of a local album's or artist's song list. */
public final class SubArtistBinding {
    public final ConstraintLayout root;
    public final Object emptyLayout;
    public final AppCompatImageView backButton;
    public final AppCompatTextView titleView;
    public final RecyclerView recyclerView;
    public final int kind;
    /**
     * Set from the titleView argument, so either name reaches the same text view.
     */
    public final AppCompatTextView title;

    public SubArtistBinding(ConstraintLayout root, Object emptyLayout, AppCompatImageView backButton, AppCompatTextView titleView, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.backButton = backButton;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.kind = kind;
        this.title = titleView;
    }
}
