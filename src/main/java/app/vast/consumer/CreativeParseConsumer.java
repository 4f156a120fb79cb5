/*
 * Adapts one of three static CreativeParser callbacks to NonNullConsumer. It binds a
 * Creative.Builder and a list, so callers pass only the ParseResult.
 */
package app.vast.consumer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class CreativeParseConsumer implements NonNullConsumer {
  public final int kind;
  public final Creative.Builder builder;
  public final List list;

  public CreativeParseConsumer(Creative.Builder builder, List list, int kind) {
    this.kind = kind;
    this.builder = builder;
    this.list = list;
  }

  @Override
  public final void accept(Object parseResult) {
    // kind 0 calls CreativeParser.భ, 1 calls Ꮻ, and any other value, negative ones included, calls
    // জ.
    switch (kind) {
      case 0:
        CreativeParser.భ(builder, list, (ParseResult) parseResult);
        break;
      case 1:
        CreativeParser.Ꮻ(builder, list, (ParseResult) parseResult);
        break;
      default:
        CreativeParser.জ(builder, list, (ParseResult) parseResult);
        break;
    }
  }
}
