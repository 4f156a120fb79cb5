package app.loaders;

import app.codec.CodecLookup;
import invoker.MethodInvoker;
import reflect.TypeToken;

/** Finds the codec of a type with type arguments from its UseCodec annotation: LEFT for the type, RIGHT for its nullable form. */
public final class LayoutLoaders implements MethodInvoker {
    public static final LayoutLoaders LEFT = new LayoutLoaders(false);
    public static final LayoutLoaders RIGHT = new LayoutLoaders(true);

    public final boolean nullable;

    public LayoutLoaders(boolean nullable) {
        this.nullable = nullable;
    }

    @Override
    public Object invoke(Object type, Object argSerializers) {
        return CodecLookup.find(((TypeToken) type).rawType);
    }
}
