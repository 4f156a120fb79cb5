package androidx.recyclerview.widget;

/** Maps an adapter's own item ids to the merged adapter's. */
public interface u771_2 {
    long ੲ(long localId);
}
