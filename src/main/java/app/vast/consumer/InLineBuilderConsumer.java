/*
 * Binds an InLine.Builder so that a parsed string can be set through a Consumer callback.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.InLine;

public final class InLineBuilderConsumer implements Consumer<Object> {
  public final int kind;
  public final InLine.Builder builder;

  public InLineBuilderConsumer(InLine.Builder builder, int kind) {
    this.kind = kind;
    this.builder = builder;
  }

  @Override
  public final void accept(Object param) {
    // kind 0 sets the ad serving id, 1 sets the ad title, and any other value sets the
    // description.
    switch (kind) {
      case 0:
        builder.setAdServingId((String) param);
        break;
      case 1:
        builder.setAdTitle((String) param);
        break;
      default:
        builder.setDescription((String) param);
        break;
    }
  }
}
