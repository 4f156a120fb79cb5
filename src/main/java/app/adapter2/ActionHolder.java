/*
 * Holds one row built from a RowBinding, keeping the binding and context for later use, and sends
 * taps on the row's item view to a ClickDispatcher together with the item callback.
 */
package app.adapter2;

import android.content.Context;

import androidx.appcompat.widget.RowBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.callback.AdCloseCallback;
import app.click.ClickDispatcher;

public final class ActionHolder extends RecyclerView.ViewHolder implements Serializable {
    public final Context context;
    public final RowBinding binding;

    public ActionHolder(RowBinding viewBinding, AdCloseCallback itemClickListener, Context context) {
        super(viewBinding.ᇎ());
        this.binding = viewBinding;
        this.context = context;
        // The view given to super is also the click target; the dispatcher gets this holder, the
        // callback, the binding and the constant 12 unchanged.
        viewBinding.ᇎ().setOnClickListener(new ClickDispatcher(this, itemClickListener, viewBinding, 12));
    }
}
