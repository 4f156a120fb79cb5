package compare;

import java.util.Comparator;

import app.model.Content;

/** Orders songs by their position in the queue as it was set (Content.sortIndex), which undoes a shuffle. */
public final class SongComparator implements Comparator<Content> {
    public final Object owner;
    public final int kind;

    public SongComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Content first, Content second) {
        return Integer.compare(first.sortIndex, second.sortIndex);
    }
}
