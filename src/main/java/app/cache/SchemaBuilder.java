package app.cache;

import java.util.ArrayList;

import app.callbacks2.Invoker1;
import app.schema.FieldDescriptor;

/** Builds the descriptor of a type by its serial name and its elements, in order. */
public final class SchemaBuilder implements FieldDescriptor {
    public final String serialName;
    public final ArrayList<String> names;
    public final ArrayList<Boolean> optional;

    public SchemaBuilder(String serialName, int elementCount) {
        this.serialName = serialName;
        this.names = new ArrayList<>(elementCount);
        this.optional = new ArrayList<>(elementCount);
    }

    /** Builds a descriptor by its serial name and kind: the builder action adds its elements. */
    public static FieldDescriptor build(String serialName, Object kind, FieldDescriptor[] typeParameters,
                                        Invoker1 builderAction) {
        SchemaBuilder builder = new SchemaBuilder(serialName, 0);
        builderAction.invoke(builder);
        return builder;
    }

    public void addElement(String name, boolean isOptional) {
        names.add(name);
        optional.add(isOptional);
    }
}
