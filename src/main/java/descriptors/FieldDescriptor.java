package descriptors;

/** Describes a structure that a codec reads or writes: its slots by index. */
public interface FieldDescriptor {
}
