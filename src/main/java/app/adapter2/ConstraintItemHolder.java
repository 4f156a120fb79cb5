package app.adapter2;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ua20_2;

import java.io.Serializable;

import ads.AdCloseCallback;
import app.db.binding.DownloadWorker;
import dispatch.ClickDispatcher;

public final class ConstraintItemHolder extends ua20_2 implements Serializable {
    public final Context context;
    public final DownloadWorker holder;

    public ConstraintItemHolder(DownloadWorker viewBinding, AdCloseCallback itemClickListener, Context context) {
        // The target layout is both the item view and the click target; ClickDispatcher gets this
        // holder, the listener, the binding and code 9.
        super((ConstraintLayout) viewBinding.target);
        this.holder = viewBinding;
        this.context = context;
        ((ConstraintLayout) viewBinding.target).setOnClickListener(new ClickDispatcher(this, itemClickListener, viewBinding, 9));
    }
}
