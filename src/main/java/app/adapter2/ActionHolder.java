package app.adapter2;

import android.content.Context;

import androidx.appcompat.widget.u11a7_2;
import androidx.recyclerview.widget.ua20_2;

import java.io.Serializable;

import ads.AdCloseCallback;
import dispatch.ClickDispatcher;

public final class ActionHolder extends ua20_2 implements Serializable {
    public final Context context;
    public final u11a7_2 holder;

    public ActionHolder(u11a7_2 viewBinding, AdCloseCallback itemClickListener, Context context) {
        // The view from ᇎ() is both the item view and the click target; ClickDispatcher gets this
        // holder, the listener, the binding and code 12.
        super(viewBinding.ᇎ());
        this.holder = viewBinding;
        this.context = context;
        viewBinding.ᇎ().setOnClickListener(new ClickDispatcher(this, itemClickListener, viewBinding, 12));
    }
}
