package app.factory;

import app.cache.EnumSchemaHolder;
import app.cache.SchemaBuilder;
import app.callbacks2.Invoker1;

/** Adds an element for every constant of an enum to a descriptor builder. */
public final class SchemaFactory implements Invoker1 {
    public final EnumSchemaHolder holder;
    public final int kind;

    public SchemaFactory(EnumSchemaHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        for (Object value : holder.values) {
            ((SchemaBuilder) builder).addElement(((Enum) value).name(), false);
        }
        return null;
    }
}
