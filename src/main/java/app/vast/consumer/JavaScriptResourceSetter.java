/*
 * Presents one JavaScriptResource.Builder setter as a Consumer, chosen by kind: API framework,
 * browser-optional value or URI. Each is fed the accepted value cast to String.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.JavaScriptResource;

public final class JavaScriptResourceSetter implements Consumer {

    /* selects which setter this instance calls */
    public final int kind;

    public final JavaScriptResource.Builder builder;

    public JavaScriptResourceSetter(JavaScriptResource.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        JavaScriptResource.Builder builder = this.builder;
        // Kinds 0 and 1 are handled explicitly; any other number, such as 2 or 9, sets the URI. A
        // null value passes the String cast and reaches the setter as null.
        switch (this.kind) {
            case 0:
                builder.setApiFramework((String) value);
                return;
            case 1:
                builder.setBrowserOptional((String) value);
                return;
            default:
                builder.setUri((String) value);
                return;
        }
    }
}
