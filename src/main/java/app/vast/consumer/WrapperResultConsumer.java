/*
 * Adapts four static WrapperParser callbacks to NonNullConsumer. The instance holds a
 * Wrapper.Builder and a list, and accept hands both, plus the value cast to ParseResult, to the
 * callback selected by kind.
 */
package app.vast.consumer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class WrapperResultConsumer implements NonNullConsumer {

    /* selects which callback this instance performs */
    public final int kind;

    public final Wrapper.Builder builder;

    public final List list;

    public WrapperResultConsumer(Wrapper.Builder builder, List list, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object value) {
        Wrapper.Builder builder = this.builder;
        List list = this.list;
        // Kinds 0, 1 and 2 call ຎ, ဪ and ಪ; any other kind calls জ. The same builder and list are
        // passed on every call, and a value that is not a ParseResult throws ClassCastException.
        switch (this.kind) {
            case 0:
                WrapperParser.ຎ(builder, list, (ParseResult) value);
                return;
            case 1:
                WrapperParser.ဪ(builder, list, (ParseResult) value);
                return;
            case 2:
                WrapperParser.ಪ(builder, list, (ParseResult) value);
                return;
            default:
                WrapperParser.জ(builder, list, (ParseResult) value);
                return;
        }
    }
}
