package app.support;

import app.codec.CodecLookup;
import provider.Provider;
import reflect.TypeToken;

/** Finds the codec of a type from its UseCodec annotation: LEFT for the type, RIGHT for its nullable form. */
public final class ValueLoaders implements Provider {
    public static final ValueLoaders LEFT = new ValueLoaders(false);
    public static final ValueLoaders RIGHT = new ValueLoaders(true);

    public final boolean nullable;

    public ValueLoaders(boolean nullable) {
        this.nullable = nullable;
    }

    @Override
    public Object invoke(Object type) {
        return CodecLookup.find(((TypeToken) type).rawType);
    }
}
