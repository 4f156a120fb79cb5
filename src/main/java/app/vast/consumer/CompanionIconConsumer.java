/*
 * Packages a parser, five lists and a Companion or Icon builder into a Consumer that forwards a
 * String value to CompanionParser.જ or IconParser.জ. The constructor used fixes which one, because
 * each overload sets kind itself. accept passes the stored fields unchanged together with the cast
 * value.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.ArrayList;
import java.util.List;

public final class CompanionIconConsumer implements Consumer {

    /* 0 = companion callback, 1 = icon callback */
    public final int kind;

    public final RegistryXmlParser parser;

    public final List firstList;

    public final List secondList;

    public final List thirdList;

    public final List fourthList;

    public final List fifthList;

    /**
     * Holds a Companion.Builder when kind is 0 and an Icon.Builder when kind is 1; accept casts it
     * according to kind.
     */
    public final Object builder;

    public CompanionIconConsumer(RegistryXmlParser registryXmlParser, ArrayList firstList, ArrayList secondList, ArrayList thirdList, ArrayList fourthList, ArrayList fifthList, Icon.Builder builder) {
        this.kind = 1;
        this.builder = builder;
        this.parser = registryXmlParser;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
    }

    /**
     * Unlike the Icon overload, this constructor accepts any List for secondList, not only an
     * ArrayList.
     */
    public CompanionIconConsumer(RegistryXmlParser registryXmlParser, ArrayList firstList, List secondList, ArrayList thirdList, ArrayList fourthList, Companion.Builder builder, ArrayList fifthList) {
        this.kind = 0;
        this.parser = registryXmlParser;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.builder = builder;
        this.fifthList = fifthList;
    }

    @Override
    public final void accept(Object value) {
        List second = this.secondList;
        List first = this.firstList;
        Object target = this.builder;
        switch (this.kind) {
            case 0:
                // The companion call places the builder between fourthList and fifthList, while
                // the icon call passes it last, after all five lists.
                CompanionParser.જ(this.parser, first, second, this.thirdList, this.fourthList, (Companion.Builder) target, this.fifthList, (String) value);
                return;
            default:
                IconParser.জ(this.parser, first, second, this.thirdList, this.fourthList, this.fifthList, (Icon.Builder) target, (String) value);
                return;
        }
    }
}
