/*
 * Holds the views of the search screen layout, with the root typed as ConstraintLayout and every
 * other part as Object, and exposes three of them again under a second name.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of R.layout.fragment_search; the part bindings are kept as they were built. */
public final class FragmentSearchBinding {
    public final ConstraintLayout rootView;
    public final Object cancel;
    public final Object emptyLayout;
    public final Object loadingLayout;
    public final Object loadingView;
    public final Object networkLayout;
    public final Object searchClear;
    public final Object searchEdit;
    public final Object historyLayout;
    public final Object resultLayout;
    public final Object searchView;
    public final Object suggestionLayout;
    public final int kind;

    // The same parts under the names that the search callbacks use
    public final Object searchInput;
    public final Object adContainer;
    public final Object emptyState;

    /**
     * Each part is stored as passed, with no null check, so a missing view shows up only where a
     * caller uses it.
     */
    public FragmentSearchBinding(ConstraintLayout rootView, Object cancel, Object emptyLayout, Object loadingLayout,
                                 Object loadingView, Object networkLayout, Object searchClear, Object searchEdit,
                                 Object historyLayout, Object resultLayout, Object searchView,
                                 Object suggestionLayout, int kind) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.emptyLayout = emptyLayout;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.networkLayout = networkLayout;
        this.searchClear = searchClear;
        this.searchEdit = searchEdit;
        this.historyLayout = historyLayout;
        this.resultLayout = resultLayout;
        this.searchView = searchView;
        this.suggestionLayout = suggestionLayout;
        this.kind = kind;
        // searchInput, adContainer and emptyState are the very objects held in searchEdit,
        // historyLayout and emptyLayout, so any change made through one name is seen through the
        // other.
        this.searchInput = searchEdit;
        this.adContainer = historyLayout;
        this.emptyState = emptyLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
