/*
 * Holds a row whose item view is the ConstraintLayout in a DownloadWorker binding. It keeps that
 * binding and the context and routes taps on the layout to a ClickDispatcher made from this
 * holder, the callback, the binding and the constant 9.
 */
package app.adapter2;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.callback.AdCloseCallback;
import app.db.binding.DownloadWorker;
import app.click.ClickDispatcher;

public final class ConstraintItemHolder extends RecyclerView.ViewHolder implements Serializable {
    public final Context context;
    public final DownloadWorker holder;

    public ConstraintItemHolder(DownloadWorker viewBinding, AdCloseCallback itemClickListener, Context context) {
        // target is cast to ConstraintLayout both here and for the listener, so any other view
        // type fails at construction.
        super((ConstraintLayout) viewBinding.target);
        this.holder = viewBinding;
        this.context = context;
        ((ConstraintLayout) viewBinding.target).setOnClickListener(new ClickDispatcher(this, itemClickListener, viewBinding, 9));
    }
}
