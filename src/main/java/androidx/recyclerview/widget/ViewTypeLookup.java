package androidx.recyclerview.widget;

/** Maps an adapter's own view types to the merged adapter's and back. */
public interface ViewTypeLookup {
    int localToGlobal(int localType);

    int globalToLocal(int globalType);
}
