package app.descriptor;

/** The descriptor that a codec gives for the values it reads and writes. */
public interface FieldDescriptor extends descriptors.FieldDescriptor {
}
