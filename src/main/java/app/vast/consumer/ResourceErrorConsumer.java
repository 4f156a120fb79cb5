/*
 * Gathers parse errors and nested error lists into a shared list. A kind fixed at construction
 * decides whether accept adds one ParseError, copies every element of a List value, or passes the
 * list with an Exception to a static helper on JavaScriptResourceParser, LinearParser,
 * MediaFileParser, StaticResourceParser or TrackingParser. Many instances may wrap the same list,
 * so their output ends up together.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.JavaScriptResourceParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.smaato.sdk.video.vast.parser.TrackingParser;

import java.util.List;

public final class ResourceErrorConsumer implements Consumer {

    /* selects which callback this instance performs */
    public final int kind;

    /**
     * Every branch writes into this list; the reference is kept, so additions show up in the
     * caller's list.
     */
    public final List list;

    public ResourceErrorConsumer(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void accept(Object value) {
        List list = this.list;
        switch (this.kind) {
            case 0:
                // Kinds 0, 4, 7 to 9 and 11 copy all elements of a List value; Collection.addAll
                // throws NullPointerException when given null.
                list.addAll((List) value);
                return;
            case 1:
                // Kinds 1, 2, 5, 12 to 18, 20 to 24, 26, 27 and the default add the value as a
                // single ParseError; a value of another type fails the cast.
                list.add((ParseError) value);
                return;
            case 2:
                list.add((ParseError) value);
                return;
            case 3:
                // Kinds 3, 6, 10, 19, 25 and 28 delegate to a static helper in the parser class
                // named on their line, passing the list and the value cast to Exception.
                JavaScriptResourceParser.ಪ(list, (Exception) value);
                return;
            case 4:
                list.addAll((List) value);
                return;
            case 5:
                list.add((ParseError) value);
                return;
            case 6:
                LinearParser.ሲ(list, (Exception) value);
                return;
            case 7:
                list.addAll((List) value);
                return;
            case 8:
                list.addAll((List) value);
                return;
            case 9:
                list.addAll((List) value);
                return;
            case 10:
                LinearParser.భ(list, (Exception) value);
                return;
            case 11:
                list.addAll((List) value);
                return;
            case 12:
                list.add((ParseError) value);
                return;
            case 13:
                list.add((ParseError) value);
                return;
            case 14:
                list.add((ParseError) value);
                return;
            case 15:
                list.add((ParseError) value);
                return;
            case 16:
                list.add((ParseError) value);
                return;
            case 17:
                list.add((ParseError) value);
                return;
            case 18:
                list.add((ParseError) value);
                return;
            case 19:
                MediaFileParser.জ(list, (Exception) value);
                return;
            case 20:
                list.add((ParseError) value);
                return;
            case 21:
                list.add((ParseError) value);
                return;
            case 22:
                list.add((ParseError) value);
                return;
            case 23:
                list.add((ParseError) value);
                return;
            case 24:
                list.add((ParseError) value);
                return;
            case 25:
                StaticResourceParser.জ(list, (Exception) value);
                return;
            case 26:
                list.add((ParseError) value);
                return;
            case 27:
                list.add((ParseError) value);
                return;
            case 28:
                TrackingParser.ಪ(list, (Exception) value);
                return;
            // Reached by kind 29 and above or by any negative kind; for example, kind 30 adds a
            // single ParseError.
            default:
                list.add((ParseError) value);
                return;
        }
    }
}
