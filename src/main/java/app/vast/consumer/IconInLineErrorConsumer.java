/*
 * Collects parse problems into one shared list through a Consumer whose behaviour is picked by a
 * kind number set at construction. Depending on kind, accept appends a single ParseError, appends
 * a String, appends every element of a List, or hands the list and an Exception to a static helper
 * on IconParser or InLineParser. Several instances can wrap the same list, so their entries end up
 * together.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.List;

public final class IconInLineErrorConsumer implements Consumer {

    /* selects which callback this instance performs */
    public final int kind;

    /**
     * Every branch writes into this list, directly or through a helper; it is kept by reference,
     * so the caller sees each addition.
     */
    public final List list;

    public IconInLineErrorConsumer(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void accept(Object value) {
        List list = this.list;
        switch (this.kind) {
            // Kinds 0 through 7 all do the same thing: they add one ParseError.
            case 0:
                list.add((ParseError) value);
                return;
            case 1:
                list.add((ParseError) value);
                return;
            case 2:
                list.add((ParseError) value);
                return;
            case 3:
                list.add((ParseError) value);
                return;
            case 4:
                list.add((ParseError) value);
                return;
            case 5:
                list.add((ParseError) value);
                return;
            case 6:
                list.add((ParseError) value);
                return;
            case 7:
                list.add((ParseError) value);
                return;
            case 8:
                // Kinds 8, 16, 17, 21, 24 to 26, 28 and the default copy every element of a List
                // value; Collection.addAll throws NullPointerException when given null.
                list.addAll((List) value);
                return;
            case 9:
                // Kinds 9, 11, 13 and 22 add the value as a String, so the list can hold both
                // strings and parse errors.
                list.add((String) value);
                return;
            case 10:
                // Kinds 10, 12, 14 and 15 pass the list and the Exception to IconParser helpers;
                // kinds 18 to 20, 23 and 27 go to InLineParser helpers.
                IconParser.Ꮻ(list, (Exception) value);
                return;
            case 11:
                list.add((String) value);
                return;
            case 12:
                IconParser.భ(list, (Exception) value);
                return;
            case 13:
                list.add((String) value);
                return;
            case 14:
                IconParser.ಪ(list, (Exception) value);
                return;
            case 15:
                IconParser.જ(list, (Exception) value);
                return;
            case 16:
                list.addAll((List) value);
                return;
            case 17:
                list.addAll((List) value);
                return;
            case 18:
                InLineParser.ಪ(list, (Exception) value);
                return;
            case 19:
                InLineParser.ჟ(list, (Exception) value);
                return;
            case 20:
                InLineParser.ဃ(list, (Exception) value);
                return;
            case 21:
                list.addAll((List) value);
                return;
            case 22:
                list.add((String) value);
                return;
            case 23:
                InLineParser.ဪ(list, (Exception) value);
                return;
            case 24:
                list.addAll((List) value);
                return;
            case 25:
                list.addAll((List) value);
                return;
            case 26:
                list.addAll((List) value);
                return;
            case 27:
                InLineParser.ڻ(list, (Exception) value);
                return;
            case 28:
                list.addAll((List) value);
                return;
            // Any kind above 28 or below 0 ends here; for example, kind 40 adds all elements of
            // the List value.
            default:
                list.addAll((List) value);
                return;
        }
    }
}
