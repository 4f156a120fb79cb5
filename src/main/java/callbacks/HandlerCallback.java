package callbacks;

import android.os.Handler;
import android.os.Message;

/** Handles the messages of its owner's handler: message 1 carries work to run on the handler's thread. */
public final class HandlerCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public HandlerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 1 || !(msg.obj instanceof Runnable)) {
            return false;
        }
        ((Runnable) msg.obj).run();
        return true;
    }
}
