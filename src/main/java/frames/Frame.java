package frames;

import com.airbnb.lottie.value.Keyframe;

/** A keyframe (Lottie's Keyframe). */
public class Frame<T> extends Keyframe<T> {
    public Frame(T value) {
        super(value);
    }
}
