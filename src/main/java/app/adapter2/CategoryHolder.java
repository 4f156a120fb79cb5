package app.adapter2;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ua20_2;

import app.db.binding.CategoryBinding;

public final class CategoryHolder extends ua20_2 {
    public final Context context;
    public final CategoryBinding holder;

    public CategoryHolder(CategoryBinding viewBinding, Context context) {
        super(selectRoot(viewBinding));
        this.context = context;
        this.holder = viewBinding;
    }

    /**
     * Both branches cast the same root, so viewType 15 and every other type give one view; a root
     * that is not a LinearLayoutCompat throws ClassCastException.
     */
    private static LinearLayoutCompat selectRoot(CategoryBinding viewBinding) {
        switch (viewBinding.viewType) {
            case 15: return (LinearLayoutCompat) viewBinding.root;
            default: return (LinearLayoutCompat) viewBinding.root;
        }
    }
}
