/*
 * Adapts four static InLineParser callbacks to the NonNullConsumer interface. Each instance keeps
 * an InLine.Builder and a list, and accept passes both, with the value cast to ParseResult, to the
 * callback picked by kind.
 */
package app.vast.consumer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class InLineResultConsumer implements NonNullConsumer {

    /* selects which callback this instance performs */
    public final int kind;

    public final InLine.Builder builder;

    public final List list;

    public InLineResultConsumer(InLine.Builder builder, List list, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object value) {
        InLine.Builder builder = this.builder;
        List list = this.list;
        // Kinds 0, 1 and 2 map to ณ, ຎ and જ; every other kind, negative ones included, goes to భ.
        // A value that is not a ParseResult throws ClassCastException.
        switch (this.kind) {
            case 0:
                InLineParser.ณ(builder, list, (ParseResult) value);
                return;
            case 1:
                InLineParser.ຎ(builder, list, (ParseResult) value);
                return;
            case 2:
                InLineParser.જ(builder, list, (ParseResult) value);
                return;
            default:
                InLineParser.భ(builder, list, (ParseResult) value);
                return;
        }
    }
}
