/*
 * Holds a row that contains a nested ChildRecyclerView, keeping the binding, the context and that
 * inner list. Taps on one TextView of the binding are sent to the item callback through an
 * IndexedClickListener with code 6.
 */
package app.adapter2;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.RowBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.AdCloseCallback;
import huam.hero.offline.roplix.views.ChildRecyclerView;

public final class ChildRecyclerHolder extends RecyclerView.ViewHolder {
    public final ChildRecyclerView childRecycler;
    public final Context context;
    public final RowBinding binding;

    public ChildRecyclerHolder(RowBinding viewBinding, AdCloseCallback itemClickListener, Context context) {
        super(viewBinding.ߝ());
        this.context = context;
        this.binding = viewBinding;
        // The cast runs at construction, so a binding member of another type makes the holder fail
        // before it is ever bound.
        this.childRecycler = (ChildRecyclerView) viewBinding.જ;
        ((TextView) viewBinding.భ).setOnClickListener(new IndexedClickListener(6, this, itemClickListener));
    }
}
