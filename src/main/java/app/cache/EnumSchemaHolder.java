package app.cache;

/** The constants of an enum type and the descriptor given for it, if any. */
public final class EnumSchemaHolder {
    public final Object[] values;
    public Object cachedDescriptor;

    public EnumSchemaHolder(Object[] values) {
        this.values = values;
    }
}
