/*
 * Declares the read side of slot-addressed structures. Each getter takes a key and an int slot and
 * returns one element: a primitive, a String, an object produced with a Codec or Serializer, or a
 * ValueReader for that slot. Some methods take a FieldDescriptor as the key and others a
 * TargetObject, so callers must pass the type each signature asks for.
 */
package app.serialization;

import app.cache.TargetObject;
import app.codec.Codec;
import app.codec.Serializer;
import descriptors.FieldDescriptor;
import modules.ByteChunk;

/** Reads the elements of a structure, each addressed by a descriptor and a slot index. */
public interface RecordReader {
    void clear();

    boolean isPresent(FieldDescriptor key, int slot);

    ValueReader getReader(TargetObject key, int slot);

    Object getObject(FieldDescriptor key, int slot, Codec codec, Object value);

    void onStart(FieldDescriptor key);

    int getInt(FieldDescriptor key, int slot);

    float getFloat(FieldDescriptor key, int slot);

    short getShort(TargetObject key, int slot);

    long getLong(FieldDescriptor key, int slot);

    Object getValue(FieldDescriptor key, int slot, Serializer serializer, Object value);

    double getDouble(TargetObject key, int slot);

    int getSize(FieldDescriptor key);

    char getChar(TargetObject key, int slot);

    byte getByte(TargetObject key, int slot);

    ByteChunk getBuffer();

    String getString(FieldDescriptor key, int slot);
}
