/*
 * Holds the root ConstraintLayout of the search result panel and its views: the head tab row, and
 * for each of the two tabs a header, an indicator, a title and a list.
 */
package panels;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The search result panel: the music / video tab heads and one list for each tab. */
public final class PanelBinding {
    public final ConstraintLayout root;
    public final Object headTab;
    public final Object headerMusic;
    public final Object musicIndicator;
    public final Object musicTitle;
    public final Object headerYoutube;
    public final Object youtubeIndicator;
    public final Object youtubeTitle;
    public final Object musicRecycler;
    public final Object youtubeRecycler;
    public final int kind;

    public PanelBinding(ConstraintLayout root, Object headTab, Object headerMusic, Object musicIndicator,
                        Object musicTitle, Object headerYoutube, Object youtubeIndicator, Object youtubeTitle,
                        Object musicRecycler, Object youtubeRecycler, int kind) {
        // Every argument is stored as given, with no checks; the views are typed Object, so
        // callers cast them to their view classes before use.
        this.root = root;
        this.headTab = headTab;
        this.headerMusic = headerMusic;
        this.musicIndicator = musicIndicator;
        this.musicTitle = musicTitle;
        this.headerYoutube = headerYoutube;
        this.youtubeIndicator = youtubeIndicator;
        this.youtubeTitle = youtubeTitle;
        this.musicRecycler = musicRecycler;
        this.youtubeRecycler = youtubeRecycler;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        // Returns the root, the view through which the whole panel is shown.
        return root;
    }
}
