package androidx.recyclerview.widget;

/** One adapter inside a merged adapter. */
public class u12af_2 {
    public Object ဪ;
}
