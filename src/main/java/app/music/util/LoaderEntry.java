package app.music.util;

import java.util.TimerTask;

import app.store.PersistentKeyCache;

/**
 * The timer task of the backend queue (kind 1): each run hands the queued entries of the PersistentKeyCache on.
 */
public final class LoaderEntry extends TimerTask {
    public final Object owner;
    public final int kind;

    public LoaderEntry(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PersistentKeyCache) owner).flush();
    }
}
