/*
 * Drawable that also receives drawable callbacks and adds an abstract setAnimating switch.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable implements Drawable.Callback {
    public abstract void setAnimating(boolean z);
}
