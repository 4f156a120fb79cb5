package androidx.recyclerview.widget;

/**
 * A screen's view binding: the root view and seven child views (or child bindings) in layout order; kind tells the
 * screens apart (3 = the full home activity_user, 5 = the add-songs screen).
 */
public final class ScreenBinding {
    public final Object root;
    public final Object ဪ;
    public final Object Ꮻ;
    public final Object భ;
    public final Object જ;
    public final Object ੲ;
    public final Object ሲ;
    public final Object ຎ;
    public final int kind;

    public ScreenBinding(Object root, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, int kind) {
        this.root = root;
        this.ဪ = first;
        this.Ꮻ = second;
        this.భ = third;
        this.જ = fourth;
        this.ੲ = fifth;
        this.ሲ = sixth;
        this.ຎ = seventh;
        this.kind = kind;
    }
}
