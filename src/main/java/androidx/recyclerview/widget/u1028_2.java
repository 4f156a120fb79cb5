package androidx.recyclerview.widget;

/** Maps an adapter's own view types to the merged adapter's and back. */
public interface u1028_2 {
    int ຎ(int localType);

    int ሲ(int globalType);
}
