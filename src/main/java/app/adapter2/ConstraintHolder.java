/*
 * Holds a row whose item view is the ConstraintLayout from a MediaEventRelay. It stores the relay
 * and context and routes taps on that layout to a ClickDispatcher built from this holder, the
 * callback, the relay and the constant 6.
 */
package app.adapter2;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.callback.AdCloseCallback;
import app.click.ClickDispatcher;
import app.ui.header.MediaEventRelay;

public final class ConstraintHolder extends RecyclerView.ViewHolder implements Serializable {
    public final Context context;
    public final MediaEventRelay holder;

    public ConstraintHolder(MediaEventRelay viewBinding, AdCloseCallback itemClickListener, Context context) {
        // layout is cast to ConstraintLayout here and again for the click listener, so it must be
        // a ConstraintLayout or construction throws.
        super((ConstraintLayout) viewBinding.layout);
        this.holder = viewBinding;
        this.context = context;
        ((ConstraintLayout) viewBinding.layout).setOnClickListener(new ClickDispatcher(this, itemClickListener, viewBinding, 6));
    }
}
