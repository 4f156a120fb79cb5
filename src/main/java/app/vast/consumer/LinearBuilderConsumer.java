/*
 * Binds a Linear.Builder so that a parsed string attribute can be set through a Consumer callback.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Linear;

public final class LinearBuilderConsumer implements Consumer<Object> {
  public final int kind;
  public final Linear.Builder builder;

  public LinearBuilderConsumer(Linear.Builder builder, int kind) {
    this.kind = kind;
    this.builder = builder;
  }

  @Override
  public final void accept(Object param) {
    // kind 0 sets the skip offset and any other value sets the duration; the argument must be a
    // String.
    switch (kind) {
      case 0:
        builder.setSkipOffset((String) param);
        break;
      default:
        builder.setDuration((String) param);
        break;
    }
  }
}
