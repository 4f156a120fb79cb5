package holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.uband.mp3.and.R;

import app.adapter.SearchResultAdapter3;
import app.callback.AdCloseCallback;
import app.offline.MusicLibraryManager;
import app.search.SearchFragment;
import data.records.KeyValueRecord;
import util.ViewFinder;

/**
 * A search screen part: the network error row (kind 11: the row and its retry button), the suggestion panel
 * (bind: the panel and its list), or (kind 16) the click on a suggestion, which saves it and searches it.
 */
public final class MultiBinding implements AdCloseCallback {
    public final int kind;
    public final Object container;
    public final Object content;
    public final SearchFragment fragment;

    public MultiBinding(int kind, ViewGroup container, View content) {
        this.kind = kind;
        this.container = container;
        this.content = content;
        this.fragment = null;
    }

    public MultiBinding(SearchFragment fragment, SearchResultAdapter3 adapter, int kind) {
        this.kind = kind;
        this.container = null;
        this.content = adapter;
        this.fragment = fragment;
    }

    public static MultiBinding bind(View view) {
        View list = ViewFinder.findChildViewById(R.id.recyclerview, view);
        if (list == null) {
            throw new NullPointerException(view.getResources().getResourceName(R.id.recyclerview));
        }
        return new MultiBinding(0, (LinearLayoutCompat) view, list);
    }

    public View getRoot() {
        return (View) container;
    }

    @Override
    public void onItemClick(int position) {
        if (kind == 16 && position != -1) {
            String suggestion = String.valueOf(((SearchResultAdapter3) content).getItem(position));
            MusicLibraryManager.getInstance().cacheSongMetadata(new KeyValueRecord(System.currentTimeMillis(), suggestion));
            SearchFragment.performSearch(fragment, suggestion);
        }
    }
}
