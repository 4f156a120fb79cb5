/*
 * Adapts one of two static AdParser callbacks to the NonNullConsumer interface. It binds an
 * Ad.Builder and a list, so only the ParseResult is passed at call time.
 */
package app.vast.consumer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class AdParserConsumer implements NonNullConsumer {
  public final int kind;
  public final Ad.Builder builder;
  public final List list;

  public AdParserConsumer(Ad.Builder builder, List list, int kind) {
    this.kind = kind;
    this.builder = builder;
    this.list = list;
  }

  @Override
  public final void accept(Object parseResult) {
    // kind 0 selects AdParser.Ꮻ; any other value selects AdParser.భ.
    switch (kind) {
      case 0:
        AdParser.Ꮻ(builder, list, (ParseResult) parseResult);
        break;

      default:
        AdParser.భ(builder, list, (ParseResult) parseResult);
    }
  }
}
