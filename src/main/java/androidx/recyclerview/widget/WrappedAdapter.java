package androidx.recyclerview.widget;

/** One adapter inside a merged adapter. */
public class WrappedAdapter {
    public Object adapter;
}
