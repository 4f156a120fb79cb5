/*
 * Binds an AdSystem.Builder so that a parsed string value can be delivered as a Consumer callback.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.AdSystem;

public final class AdSystemBuilderConsumer implements Consumer<Object> {
  public final int kind;
  public final AdSystem.Builder builder;

  public AdSystemBuilderConsumer(AdSystem.Builder builder, int kind) {
    this.kind = kind;
    this.builder = builder;
  }

  @Override
  public final void accept(Object param) {
    // kind 0 sets the version and any other kind sets the server name; an argument that is not a
    // String fails the cast.
    switch (kind) {
      case 0:
        builder.setVersion((String) param);
        break;
      default:
        builder.setServerName((String) param);
        break;
    }
  }
}
