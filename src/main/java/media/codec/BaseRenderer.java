/*
 * Abstract DecoderBase subclass that passes 3 to its superclass, keeps a position in microseconds
 * and makes subclasses implement reset.
 */
package media.codec;

import decoder.DecoderBase;

public abstract class BaseRenderer extends DecoderBase {
    public long positionUs;

    public BaseRenderer() {
        super(3);
    }

    public abstract void reset();
}
