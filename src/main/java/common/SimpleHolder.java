/*
 * Binds the search screen's empty row, and with kind 19 clears the saved search history on
 * completion and reloads it into the fragment.
 */
package common;

import android.widget.LinearLayout;

import app.callback.ActionListener;
import app.emptyview.EmptyViewBinding;
import app.offline.MusicLibraryManager;
import app.search.SearchFragment;

/** The search screen's empty row, or (kind 19) the confirmation that clears the search history. */
public final class SimpleHolder extends EmptyViewBinding implements ActionListener {
    public final SearchFragment fragment;

    public SimpleHolder(LinearLayout layout, int kind) {
        super(layout, kind);
        this.fragment = null;
    }

    /**
     * This constructor gives the base binding no layout and keeps the fragment that onComplete
     * reloads.
     */
    public SimpleHolder(SearchFragment fragment, int kind) {
        super(null, kind);
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        if (kind == 19) {
            MusicLibraryManager.getInstance().database.searchHistoryDao().deleteAll();
            // The reload runs after deleteAll, so the fragment shows the emptied history.
            fragment.loadSearchHistory();
        }
    }
}
