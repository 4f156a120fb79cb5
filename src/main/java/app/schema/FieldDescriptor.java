package app.schema;

/** The descriptor of a serialized type. */
public interface FieldDescriptor extends app.descriptor.FieldDescriptor {
}
