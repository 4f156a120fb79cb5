package androidx.recyclerview.widget;

/** View types shared by the adapters of a merged adapter: the adapters of each type. */
public class SharedViewTypeStorage {
    public Object globalTypeToWrapper = new android.util.SparseArray<java.util.List<Object>>();
}
