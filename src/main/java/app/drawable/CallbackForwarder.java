/*
 * Forwards a drawable's invalidate and scheduling callbacks to a target chosen by mode. The only
 * constructor sets mode 1 with a DrawableHost; each call then goes to the host's own
 * invalidateSelf, scheduleSelf or unscheduleSelf, ignoring which drawable raised it. Mode 0 treats
 * target as an optional Drawable.Callback.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import host.DrawableHost;

public final class CallbackForwarder implements Drawable.Callback {
    public final int mode;
    public Object target;

    public CallbackForwarder(DrawableHost target) {
        this.mode = 1;
        this.target = target;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable who) {
        switch (mode) {
            // In mode 0 invalidation is dropped; only scheduling calls reach the callback.
            case 0:
                break;
            default:
                ((DrawableHost) target).invalidateSelf();
                break;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        switch (mode) {
            case 0:
                Drawable.Callback cb = (Drawable.Callback) target;
                // A null target means nobody listens, so the call is skipped without error.
                if (cb != null) {
                    cb.scheduleDrawable(who, what, when);
                    break;
                }
                break;
            default:
                ((DrawableHost) target).scheduleSelf(what, when);
                break;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        switch (mode) {
            case 0:
                Drawable.Callback cb = (Drawable.Callback) target;
                if (cb != null) {
                    cb.unscheduleDrawable(who, what);
                    break;
                }
                break;
            default:
                ((DrawableHost) target).unscheduleSelf(what);
                break;
        }
    }
}
