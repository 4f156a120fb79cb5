package animatable;

import java.util.List;

import animation.BaseAnimation;

/** A value given as keyframes that can make its animation. */
public interface AnimatableValue {
    List getItems();

    boolean isStatic();

    BaseAnimation createAnimation();
}
