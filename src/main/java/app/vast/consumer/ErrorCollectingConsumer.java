/*
 * One Consumer class stands in for many small callbacks that gather parse output into a shared
 * list, with kind choosing the behaviour. Depending on kind, accept adds a single ParseError,
 * String, VastBeacon or StaticResource, appends every element of a List, or hands an Exception
 * together with the list to a static parser method. The list is raw, so entries of different types
 * can end up in it.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.List;

public final class ErrorCollectingConsumer implements Consumer<Object> {
  public final int kind;
  public final List list;

  /**
   * The columns argument becomes the target list and is stored by reference, so the code that
   * supplied it sees every addition.
   */
  public ErrorCollectingConsumer(List columns, int kind) {
    this.kind = kind;
    this.list = columns;
  }

  @Override
  public final void accept(Object param) {
    // Cases 0 to 3, 15 to 18, 22 and any value outside 0 to 28 add a ParseError. Cases 4, 6, 7,
    // 19, 23, 27 and 28 forward an Exception, and 8, 9, 11, 13, 14, 20, 21, 24 and 26 append a
    // List. Cases 10 and 25 add a VastBeacon, 5 adds a String and 12 adds a StaticResource. An
    // argument of the wrong type throws ClassCastException.
    switch (kind) {
      case 0:
        list.add((ParseError) param);
        break;
      case 1:
        list.add((ParseError) param);
        break;
      case 2:
        list.add((ParseError) param);
        break;
      case 3:
        list.add((ParseError) param);
        break;
      case 4:
        CompanionParser.Ꮻ(list, (Exception) param);
        break;
      case 5:
        list.add((String) param);
        break;
      case 6:
        CompanionParser.ຎ(list, (Exception) param);
        break;
      case 7:
        CompanionParser.ಪ(list, (Exception) param);
        break;
      case 8:
        list.addAll((List) param);
        break;
      case 9:
        list.addAll((List) param);
        break;
      case 10:
        list.add((VastBeacon) param);
        break;
      case 11:
        list.addAll((List) param);
        break;
      case 12:
        list.add((StaticResource) param);
        break;
      case 13:
        list.addAll((List) param);
        break;
      case 14:
        list.addAll((List) param);
        break;
      case 15:
        list.add((ParseError) param);
        break;
      case 16:
        list.add((ParseError) param);
        break;
      case 17:
        list.add((ParseError) param);
        break;
      case 18:
        list.add((ParseError) param);
        break;
      case 19:
        CreativeParser.ಪ(list, (Exception) param);
        break;
      case 20:
        list.addAll((List) param);
        break;
      case 21:
        list.addAll((List) param);
        break;
      case 22:
        list.add((ParseError) param);
        break;
      case 23:
        ExtensionParser.জ(list, (Exception) param);
        break;
      case 24:
        list.addAll((List) param);
        break;
      case 25:
        list.add((VastBeacon) param);
        break;
      case 26:
        list.addAll((List) param);
        break;
      case 27:
        IconClicksParser.ဪ(list, (Exception) param);
        break;
      case 28:
        IconClicksParser.Ꮻ(list, (Exception) param);
        break;
      default:
        list.add((ParseError) param);
        break;
    }
  }
}
