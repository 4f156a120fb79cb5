/*
 * Routes a ParseResult to one of fifteen static parser callbacks spread over ten parser classes,
 * each called with the two lists kept on the instance. The kind given first to the constructor
 * picks the callback; accept then casts the value to ParseResult and forwards it together with
 * firstList and secondList, in that order. Both lists are held by reference, so any change a
 * callback makes to them is seen by the code that created the instance.
 */
package app.vast.consumer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class ParserResultConsumer implements NonNullConsumer {

    /* selects which parser callback this instance performs */
    public final int kind;

    /**
     * This is the first list argument of every callback; accept never replaces it and only passes
     * it on.
     */
    public final List firstList;

    public final List secondList;

    /**
     * Kind comes first here, unlike the other consumers in this package that take a kind argument,
     * which take it last.
     */
    public ParserResultConsumer(int kind, List firstList, List secondList) {
        this.kind = kind;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final void accept(Object value) {
        List first = this.firstList;
        List second = this.secondList;
        // Cases are grouped by parser class: 2 and 3 reach CompanionParser, 6 to 9 reach
        // InLineParser, and 12 and 13 reach VideoClicksParser; kind 14, or any unlisted number,
        // reaches WrapperParser.భ.
        switch (this.kind) {
            case 0:
                ArrayXmlClassParser.ಪ(first, second, (ParseResult) value);
                return;
            case 1:
                CompanionAdsParser.জ(first, second, (ParseResult) value);
                return;
            case 2:
                CompanionParser.ჟ(first, second, (ParseResult) value);
                return;
            case 3:
                CompanionParser.ੲ(first, second, (ParseResult) value);
                return;
            case 4:
                IconClicksParser.জ(first, second, (ParseResult) value);
                return;
            case 5:
                IconParser.ဪ(first, second, (ParseResult) value);
                return;
            case 6:
                InLineParser.ሲ(first, second, (ParseResult) value);
                return;
            case 7:
                InLineParser.Ꮻ(first, second, (ParseResult) value);
                return;
            case 8:
                InLineParser.জ(first, second, (ParseResult) value);
                return;
            case 9:
                InLineParser.ੲ(first, second, (ParseResult) value);
                return;
            case 10:
                VastTreeParser.জ(first, second, (ParseResult) value);
                return;
            case 11:
                VerificationParser.ಪ(first, second, (ParseResult) value);
                return;
            case 12:
                VideoClicksParser.ಪ(first, second, (ParseResult) value);
                return;
            case 13:
                VideoClicksParser.Ꮻ(first, second, (ParseResult) value);
                return;
            default:
                WrapperParser.భ(first, second, (ParseResult) value);
                return;
        }
    }
}
