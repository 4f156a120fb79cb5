package animation;

import java.util.List;

/** An animation over a list of keyframes. */
public abstract class BaseAnimation {
    public final List keyframes;

    protected BaseAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
