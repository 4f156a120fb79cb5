/*
 * Holds a MusicDecriptionItemBinding row, using the binding's root as the item view and keeping
 * the binding and context; it sets no click listeners.
 */
package app.adapter2;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.db.binding.MusicDecriptionItemBinding;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final MusicDecriptionItemBinding binding;

    public CategoryHolder(MusicDecriptionItemBinding viewBinding, Context context) {
        super(selectRoot(viewBinding));
        this.context = context;
        this.binding = viewBinding;
    }

    /**
     * This is static because it runs inside the super(...) argument, before any field exists.
     * Every viewType, 15 or not, returns root cast to LinearLayoutCompat, so a root of another
     * type throws ClassCastException.
     */
    private static LinearLayoutCompat selectRoot(MusicDecriptionItemBinding viewBinding) {
        switch (viewBinding.viewType) {
            case 15: return (LinearLayoutCompat) viewBinding.root;
            default: return (LinearLayoutCompat) viewBinding.root;
        }
    }
}
