/*
 * Feeds error values into one shared list. The kind given at construction decides whether accept
 * adds a String or a ParseError, copies a List, or hands the list and an Exception to a static
 * WrapperParser helper.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class WrapperErrorConsumer implements Consumer {

    /* selects which callback this instance performs */
    public final int kind;

    public final List list;

    public WrapperErrorConsumer(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void accept(Object value) {
        List list = this.list;
        // Kinds 0, 1, 3 and 9 delegate to WrapperParser helpers; kind 2 adds a String; kinds 6 to
        // 8 add a ParseError; kinds 4, 5, 10 and every other number copy all elements of a List
        // value.
        switch (this.kind) {
            case 0:
                WrapperParser.ੲ(list, (Exception) value);
                return;
            case 1:
                WrapperParser.જ(list, (Exception) value);
                return;
            case 2:
                list.add((String) value);
                return;
            case 3:
                WrapperParser.ሲ(list, (Exception) value);
                return;
            case 4:
                list.addAll((List) value);
                return;
            case 5:
                list.addAll((List) value);
                return;
            case 6:
                list.add((ParseError) value);
                return;
            case 7:
                list.add((ParseError) value);
                return;
            case 8:
                list.add((ParseError) value);
                return;
            case 9:
                WrapperParser.Ꮻ(list, (Exception) value);
                return;
            case 10:
                list.addAll((List) value);
                return;
            default:
                list.addAll((List) value);
                return;
        }
    }
}
