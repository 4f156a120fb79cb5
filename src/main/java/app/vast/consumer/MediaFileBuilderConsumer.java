/*
 * Binds a MediaFile.Builder so that each parsed media file attribute can be passed through a
 * Consumer callback. kind fixes which setter receives the value and what type the argument must
 * be.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileBuilderConsumer implements Consumer<Object> {
  public final int kind;
  public final MediaFile.Builder builder;

  public MediaFileBuilderConsumer(MediaFile.Builder builder, int kind) {
    this.kind = kind;
    this.builder = builder;
  }

  @Override
  public final void accept(Object param) {
    // Strings go to cases 0, 6, 8, 10, 11 and the default, and Integers go to 1, 2, 3 and 7.
    // Booleans go to 4 and 5, Floats to 12 and 13, and a Delivery to 9. Any kind outside 0 to 13
    // sets the codec, and an argument of the wrong type throws ClassCastException.
    switch (kind) {
      case 0:
        builder.setId((String) param);
        break;
      case 1:
        builder.setBitrate((Integer) param);
        break;
      case 2:
        builder.setMinBitrate((Integer) param);
        break;
      case 3:
        builder.setMaxBitrate((Integer) param);
        break;
      case 4:
        builder.setScalable((Boolean) param);
        break;
      case 5:
        builder.setMaintainAspectRatio((Boolean) param);
        break;
      case 6:
        builder.setApiFramework((String) param);
        break;
      case 7:
        builder.setFileSize((Integer) param);
        break;
      case 8:
        builder.setMediaType((String) param);
        break;
      case 9:
        builder.setDelivery((Delivery) param);
        break;
      case 10:
        builder.setUrl((String) param);
        break;
      case 11:
        builder.setType((String) param);
        break;
      case 12:
        builder.setWidth((Float) param);
        break;
      case 13:
        builder.setHeight((Float) param);
        break;
      default:
        builder.setCodec((String) param);
        break;
    }
  }
}
