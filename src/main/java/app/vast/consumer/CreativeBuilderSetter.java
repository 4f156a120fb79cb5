/*
 * Exposes one Creative.Builder setter as a Consumer. The kind given at construction picks among
 * id, sequence, ad id and API framework, and accept casts the value to that setter's type.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Creative;

public final class CreativeBuilderSetter implements Consumer {

    /* selects which setter this instance calls */
    public final int kind;

    public final Creative.Builder builder;

    public CreativeBuilderSetter(Creative.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        Creative.Builder builder = this.builder;
        // Kind 1 expects an Integer, and kinds 0 and 2 expect a String; any kind above 2, or below
        // 0, sets the API framework.
        switch (this.kind) {
            case 0:
                builder.setId((String) value);
                return;
            case 1:
                builder.setSequence((Integer) value);
                return;
            case 2:
                builder.setAdId((String) value);
                return;
            default:
                builder.setApiFramework((String) value);
                return;
        }
    }
}
