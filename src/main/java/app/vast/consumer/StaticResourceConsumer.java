/*
 * Binds a StaticResource.Builder so that a parsed value can be set through a Consumer callback.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;

public final class StaticResourceConsumer implements Consumer<Object> {
  public final int kind;
  public final StaticResource.Builder builder;

  public StaticResourceConsumer(StaticResource.Builder builder, int kind) {
    this.kind = kind;
    this.builder = builder;
  }

  @Override
  public final void accept(Object param) {
    // kind 0 expects a StaticResource.CreativeType and sets the creative type; any other value
    // expects a String and sets the URI.
    switch (kind) {
      case 0:
        builder.setCreativeType((StaticResource.CreativeType) param);
        break;
      default:
        builder.setUri((String) param);
        break;
    }
  }
}
