package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.core.Logger2;

/**
 * The answer to a permission request of the full home (kind 7); it is logged.
 */
public final class ChannelAdapter implements ActivityResultCallback<Boolean> {
    public final Object owner;
    public final int kind;

    public ChannelAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Logger2.info(Logger2.defaultTag, "permission granted: " + granted);
    }
}
