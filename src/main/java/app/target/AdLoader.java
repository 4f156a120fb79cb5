package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands the loaded image to onResourceReady; variant and target tell the
 * subclass where it goes.
 */
public abstract class AdLoader extends CustomTarget<Object> {
    public int variant;
    public Object target;

    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {
        onResourceReady(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
