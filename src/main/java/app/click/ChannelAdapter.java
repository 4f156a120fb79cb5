package app.click;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.offline.MusicLibraryManager;

/**
 * The download service's main-thread handler (kind 6): each progress message of the running
 * download is handed to the library's listeners, so the screens redraw the download state.
 */
public final class ChannelAdapter extends Handler {
    public final Object owner;
    public final int kind;

    public ChannelAdapter(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message message) {
        MusicLibraryManager.getInstance().notifyListeners(message.getData());
    }
}
