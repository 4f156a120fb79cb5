/*
 * Adapts one of five static LinearParser callbacks to NonNullConsumer. It binds a Linear.Builder
 * and a list, so only the ParseResult is supplied when accept runs.
 */
package app.vast.consumer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class LinearParseConsumer implements NonNullConsumer {
  public final int kind;
  public final Linear.Builder builder;
  public final List list;

  public LinearParseConsumer(Linear.Builder builder, List list, int kind) {
    this.kind = kind;
    this.builder = builder;
    this.list = list;
  }

  @Override
  public final void accept(Object parseResult) {
    // kind 0 calls જ, 1 calls ੲ, 2 calls ಪ, 3 calls জ, and any other value calls ဪ, each on
    // LinearParser with the argument cast to ParseResult.
    switch (kind) {
      case 0:
        LinearParser.જ(builder, list, (ParseResult) parseResult);
        break;
      case 1:
        LinearParser.ੲ(builder, list, (ParseResult) parseResult);
        break;
      case 2:
        LinearParser.ಪ(builder, list, (ParseResult) parseResult);
        break;
      case 3:
        LinearParser.জ(builder, list, (ParseResult) parseResult);
        break;
      default:
        LinearParser.ဪ(builder, list, (ParseResult) parseResult);
    }
  }
}
