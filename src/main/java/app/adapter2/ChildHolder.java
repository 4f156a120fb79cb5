/*
 * Holds a shared Holder binding whose first element is the row view. It keeps the binding and
 * context and sends taps on that view to an IndexedClickListener with code 3.
 */
package app.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.callback.AdCloseCallback;
import app.shared.Holder;

public final class ChildHolder extends RecyclerView.ViewHolder implements Serializable {
    public final Context context;
    public final Holder binding;

    public ChildHolder(Holder viewBinding, AdCloseCallback itemClickListener, Context context) {
        // first is cast to View, so construction fails with ClassCastException unless the binding
        // holds a View there.
        super(((android.view.View) viewBinding.first));
        this.context = context;
        this.binding = viewBinding;
        ((android.view.View) viewBinding.first).setOnClickListener(new IndexedClickListener(3, this, itemClickListener));
    }
}
