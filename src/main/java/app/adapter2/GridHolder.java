/*
 * Holds a section made of a nested song list and a "more" text. The constructor configures the
 * inner RecyclerView and sends taps on songsMore to the item callback through RowClickListener
 * code 16; adapters and data for the inner list are not set here.
 */
package app.adapter2;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.RowClickListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.AdCloseCallback;
import search.GridBinding;

public final class GridHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final GridBinding binding;
    public final RecyclerView recycler;

    public GridHolder(GridBinding viewBinding, AdCloseCallback itemClickListener, Context context) {
        super((LinearLayoutCompat) viewBinding.root);
        this.context = context;
        this.binding = viewBinding;
        this.recycler = (RecyclerView) viewBinding.songsRecycle;
        // With nested scrolling turned off, the inner list does not take part in nested scrolling
        // with the parent that contains it.
        recycler.setNestedScrollingEnabled(false);
        // A span count of 1 lays the songs out in a single column, one item per row.
        recycler.setLayoutManager(new GridLayoutManager(context, 1));
        ((TextView) viewBinding.songsMore).setOnClickListener(new RowClickListener(16, this, itemClickListener));
    }
}
