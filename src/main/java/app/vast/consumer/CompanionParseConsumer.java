/*
 * Adapts one of two static CompanionParser callbacks to NonNullConsumer. It binds a
 * Companion.Builder and a list, so only the ParseResult arrives through accept.
 */
package app.vast.consumer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class CompanionParseConsumer implements NonNullConsumer {
  public final int kind;
  public final Companion.Builder builder;
  public final List list;

  public CompanionParseConsumer(Companion.Builder builder, List list, int kind) {
    this.kind = kind;
    this.builder = builder;
    this.list = list;
  }

  @Override
  public final void accept(Object parseResult) {
    // kind 0 selects CompanionParser.భ and every other value selects CompanionParser.ဪ; the
    // argument is cast to ParseResult first.
    switch (kind) {
      case 0:
        CompanionParser.భ(builder, list, (ParseResult) parseResult);
        break;

      default:
        CompanionParser.ဪ(builder, list, (ParseResult) parseResult);
    }
  }
}
