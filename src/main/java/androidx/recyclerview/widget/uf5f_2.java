package androidx.recyclerview.widget;

/** View types shared by the adapters of a merged adapter: the adapters of each type. */
public class uf5f_2 {
    public Object ภ = new android.util.SparseArray<java.util.List<Object>>();
}
