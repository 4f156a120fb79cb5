/*
 * Binds a VastBeacon.Builder so that a parsed string can be set through a Consumer callback.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

public final class VastBeaconBuilderConsumer implements Consumer<Object> {
  public final int kind;
  public final VastBeacon.Builder builder;

  public VastBeaconBuilderConsumer(VastBeacon.Builder builder, int kind) {
    this.kind = kind;
    this.builder = builder;
  }

  @Override
  public final void accept(Object param) {
    // kind 0 sets the id and any other value sets the URI; the argument must be a String.
    switch (kind) {
      case 0:
        builder.setId((String) param);
        break;
      default:
        builder.setUri((String) param);
        break;
    }
  }
}
