/*
 * Bundles a parser, three lists and either a builder or a fourth list into one Consumer, so that a
 * String value can be handed to one of three static parser helpers. Each constructor hard-codes
 * its own kind, so the overload chosen decides which helper accept calls. accept forwards the
 * stored objects unchanged, in a fixed order for each kind, together with the value cast to
 * String.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;
import java.util.List;

public final class ClicksImpressionConsumer implements Consumer {

    /* 0 = video clicks, 1 = viewable impression, 2 = wrapper */
    public final int kind;

    public final RegistryXmlParser parser;

    public final List firstList;

    public final List secondList;

    public final List thirdList;

    /* a builder or a list, depending on kind */
    public final Object builderOrList;

    public ClicksImpressionConsumer(RegistryXmlParser registryXmlParser, VideoClicks.Builder builder, ArrayList firstList, ArrayList secondList, ArrayList thirdList) {
        this.kind = 0;
        this.builderOrList = builder;
        this.parser = registryXmlParser;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

    /**
     * In this kind 1 constructor the fourth list is stored in builderOrList, and accept passes it
     * after thirdList.
     */
    public ClicksImpressionConsumer(RegistryXmlParser registryXmlParser, ArrayList firstList, ArrayList secondList, ArrayList thirdList, ArrayList fourthList) {
        this.kind = 1;
        this.parser = registryXmlParser;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.builderOrList = fourthList;
    }

    public ClicksImpressionConsumer(RegistryXmlParser registryXmlParser, ArrayList firstList, List secondList, Wrapper.Builder builder, ArrayList thirdList) {
        this.kind = 2;
        this.parser = registryXmlParser;
        this.firstList = firstList;
        this.secondList = secondList;
        this.builderOrList = builder;
        this.thirdList = thirdList;
    }

    @Override
    public final void accept(Object value) {
        List second = this.secondList;
        List first = this.firstList;
        Object target = this.builderOrList;
        switch (this.kind) {
            case 0:
                // Here the builder is passed second, before the lists, whereas kind 2 passes its
                // builder between the second and third lists.
                VideoClicksParser.জ(this.parser, (VideoClicks.Builder) target, first, second, this.thirdList, (String) value);
                return;
            case 1:
                ViewableImpressionParser.ಪ(this.parser, first, second, this.thirdList, (List) target, (String) value);
                return;
            default:
                WrapperParser.ჟ(this.parser, first, second, (Wrapper.Builder) target, this.thirdList, (String) value);
                return;
        }
    }
}
