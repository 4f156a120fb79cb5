/*
 * Handles a tap on a search cell: for kind 9 it runs the fragment's search with the cell title's
 * text, and any other kind does nothing.
 */
package listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.search.SearchFragment;
import app.cells.CellBinding;

/** A tap on a search history row (kind 9) searches its words again. */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchFragment fragment;
    public final CellBinding cell;

    public ItemClickListener(int kind, SearchFragment fragment, CellBinding cell) {
        this.kind = kind;
        this.fragment = fragment;
        this.cell = cell;
    }

    @Override
    public void onClick(View view) {
        if (kind == 9) {
            // The title is cast to AppCompatTextView, so the cell's title view must be one.
            SearchFragment.performSearch(fragment, ((AppCompatTextView) cell.title).getText().toString());
        }
    }
}
