/*
 * Binds an Icon.Builder so that each parsed icon attribute can be delivered through a Consumer
 * callback, with kind fixing which setter receives it.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconBuilderConsumer implements Consumer<Object> {
  // selects which setter accept() calls
  public final int kind;
  public final Icon.Builder builder;

  public IconBuilderConsumer(Icon.Builder builder, int kind) {
    this.kind = kind;
    this.builder = builder;
  }

  @Override
  public final void accept(Object param) {
    // Cases 0 to 3 and 7 take a String, and cases 4 to 6 take a Float. Every other kind, negative
    // ones included, sets the y position from a String. An argument of the wrong type throws
    // ClassCastException.
    switch (kind) {
      case 0:
        builder.setProgram((String) param);
        break;
      case 1:
        builder.setDuration((String) param);
        break;
      case 2:
        builder.setOffset((String) param);
        break;
      case 3:
        builder.setApiFramework((String) param);
        break;
      case 4:
        builder.setPxRatio((Float) param);
        break;
      case 5:
        builder.setWidth((Float) param);
        break;
      case 6:
        builder.setHeight((Float) param);
        break;
      case 7:
        builder.setXPosition((String) param);
        break;
      default:
        builder.setYPosition((String) param);
        break;
    }
  }
}
