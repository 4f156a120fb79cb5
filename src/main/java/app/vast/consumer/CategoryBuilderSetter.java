/*
 * Wraps a Category.Builder as a Consumer whose accept passes a String to either the authority
 * setter or the category code setter, depending on kind.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Category;

public final class CategoryBuilderSetter implements Consumer {

    /* selects which setter this instance calls */
    public final int kind;

    public final Category.Builder builder;

    public CategoryBuilderSetter(Category.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        Category.Builder builder = this.builder;
        // Kind 0 sets the authority; every other kind, including negative ones, sets the category
        // code. A null value passes the String cast unchanged.
        switch (this.kind) {
            case 0:
                builder.setAuthority((String) value);
                return;
            default:
                builder.setCategoryCode((String) value);
                return;
        }
    }
}
