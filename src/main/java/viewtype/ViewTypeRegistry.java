package viewtype;

import android.util.SparseArray;

/** View types given out to the adapters of a merged adapter: the next one and the adapter of each. */
public final class ViewTypeRegistry {
    public int nextViewType;
    public Object globalTypeToWrapper = new SparseArray<Object>();
}
