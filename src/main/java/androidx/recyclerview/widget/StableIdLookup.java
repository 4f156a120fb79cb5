package androidx.recyclerview.widget;

/** Maps an adapter's own item ids to the merged adapter's. */
public interface StableIdLookup {
    long localToGlobal(long localId);
}
