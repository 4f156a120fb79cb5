/*
 * One Consumer class covers many parser callbacks that gather output into a shared list, with kind
 * choosing the behaviour. Depending on kind, accept adds one ParseError, String or VastBeacon, or
 * appends all elements of a List. Otherwise it passes an Exception or a String, together with the
 * list, to a static method of UniversalAdIdParser, VastTreeParser, VerificationParser,
 * VideoClicksParser or ViewableImpressionParser.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.UniversalAdIdParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class TreeErrorConsumer implements Consumer<Object> {
  public final int kind;
  public final List list;

  /**
   * The list is stored by reference, so additions are seen by the code that supplied it.
   */
  public TreeErrorConsumer(List list, int kind) {
    this.kind = kind;
    this.list = list;
  }

  @Override
  public final void accept(Object param) {
    // Cases 0, 2, 3, 11 and 26 add a ParseError, 6, 20, 22 and 24 add a String, and 14, 17 and 28
    // add a VastBeacon. Cases 5, 9, 13, 15, 18, 19 and any value outside 0 to 28 append a List.
    // Cases 1, 4, 8, 10, 12, 16, 21, 23, 25 and 27 forward an Exception.
    switch (kind) {
      case 0:
        list.add((ParseError) param);
        break;
      case 1:
        UniversalAdIdParser.ಪ(list, (Exception) param);
        break;
      case 2:
        list.add((ParseError) param);
        break;
      case 3:
        list.add((ParseError) param);
        break;
      case 4:
        VastTreeParser.భ(list, (Exception) param);
        break;
      case 5:
        list.addAll((List) param);
        break;
      case 6:
        list.add((String) param);
        break;
      case 7:
        // Unlike the other forwarding cases, this one passes a String, and it comes before the
        // list.
        VastTreeParser.ဪ((String) param, list);
        break;
      case 8:
        VastTreeParser.Ꮻ(list, (Exception) param);
        break;
      case 9:
        list.addAll((List) param);
        break;
      case 10:
        VerificationParser.জ(list, (Exception) param);
        break;
      case 11:
        list.add((ParseError) param);
        break;
      case 12:
        VerificationParser.ੲ(list, (Exception) param);
        break;
      case 13:
        list.addAll((List) param);
        break;
      case 14:
        list.add((VastBeacon) param);
        break;
      case 15:
        list.addAll((List) param);
        break;
      case 16:
        VideoClicksParser.భ(list, (Exception) param);
        break;
      case 17:
        list.add((VastBeacon) param);
        break;
      case 18:
        list.addAll((List) param);
        break;
      case 19:
        list.addAll((List) param);
        break;
      case 20:
        list.add((String) param);
        break;
      case 21:
        ViewableImpressionParser.জ(list, (Exception) param);
        break;
      case 22:
        list.add((String) param);
        break;
      case 23:
        ViewableImpressionParser.Ꮻ(list, (Exception) param);
        break;
      case 24:
        list.add((String) param);
        break;
      case 25:
        ViewableImpressionParser.ဪ(list, (Exception) param);
        break;
      case 26:
        list.add((ParseError) param);
        break;
      case 27:
        ViewableImpressionParser.భ(list, (Exception) param);
        break;
      case 28:
        list.add((VastBeacon) param);
        break;
      default:
        list.addAll((List) param);
        break;
    }
  }
}
