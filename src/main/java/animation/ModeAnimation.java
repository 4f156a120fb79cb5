package animation;

import java.util.List;

/** The animation of a single static keyframe. */
public final class ModeAnimation extends BaseAnimation {
    public final int mode;

    public ModeAnimation(List keyframes, int mode) {
        super(keyframes);
        this.mode = mode;
    }
}
