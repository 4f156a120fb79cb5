package app.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.ua20_2;

import java.io.Serializable;

import ads.AdCloseCallback;
import app.shared.Holder;

public final class ChildHolder extends ua20_2 implements Serializable {
    public final Context context;
    public final Holder holder;

    public ChildHolder(Holder viewBinding, AdCloseCallback itemClickListener, Context context) {
        // getLinearLayout() is called twice and must return the same view each time, so clicks
        // land on the item root.
        super(viewBinding.getLinearLayout());
        this.context = context;
        this.holder = viewBinding;
        viewBinding.getLinearLayout().setOnClickListener(new IndexedClickListener(3, this, itemClickListener));
    }
}
