/*
 * Handles the search action of the keyboard, saving the query to history before it runs the
 * search.
 */
package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.widget.TextView;

import app.offline.MusicLibraryManager;
import app.search.SearchFragment;
import data.records.KeyValueRecord;

/** The keyboard's search key saves the words in the box to the history and searches them. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;
    public final int kind;

    public SearchEditorActionListener(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // An IME action has a null event and always goes on. A key event goes on only on
        // ACTION_DOWN, so one Enter press does not search twice.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        String query = view.getText().toString().trim();
        // A blank query, or one that is blank once trimmed, is dropped. The action is consumed in
        // every case.
        if (query.isEmpty()) {
            return true;
        }
        MusicLibraryManager.getInstance().cacheSongMetadata(new KeyValueRecord(System.currentTimeMillis(), query));
        SearchFragment.performSearch(fragment, query);
        return true;
    }
}
