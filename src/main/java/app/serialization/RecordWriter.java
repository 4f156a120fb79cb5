/*
 * Declares the write side that mirrors RecordReader, with one setter per element kind. Each setter
 * is keyed by a FieldDescriptor or a TargetObject plus an int slot, and getWriter returns a
 * ValueWriter for a single slot.
 */
package app.serialization;

import app.cache.TargetObject;
import app.codec.Serializer;
import descriptors.FieldDescriptor;

/** Writes the elements of a structure, each addressed by a descriptor and a slot index. */
public interface RecordWriter {
    void setValue(FieldDescriptor key, int slot, Serializer serializer, Object value);

    /**
     * Unlike most setters here, this one takes the slot first and the descriptor last, so
     * arguments must follow this exact order.
     */
    void setName(int slot, String name, FieldDescriptor key);

    void setByte(TargetObject key, int slot, byte value);

    void setChar(TargetObject key, int slot, char value);

    void setShort(TargetObject key, int slot, short value);

    void setReference(FieldDescriptor key, int slot, Serializer serializer, Object value);

    void setBoolean(FieldDescriptor key, int slot, boolean value);

    void setFloat(FieldDescriptor key, int slot, float value);

    boolean hasField(FieldDescriptor key);

    ValueWriter getWriter(TargetObject key, int slot);

    /**
     * Like setName, takes the slot first and the descriptor last, the reverse of the other
     * setters.
     */
    void setInt(int slot, int value, FieldDescriptor key);

    void finish(FieldDescriptor key);

    void setLong(FieldDescriptor key, int slot, long value);

    void setDouble(TargetObject key, int slot, double value);
}
