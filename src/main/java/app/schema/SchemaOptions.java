package app.schema;

/** The kind of an enum descriptor. */
public final class SchemaOptions {
    public static final SchemaOptions INSTANCE = new SchemaOptions();

    private SchemaOptions() {
    }
}
