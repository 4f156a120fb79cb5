package app.serialization;

import app.codec.Serializer;
import descriptors.FieldDescriptor;
import modules.ByteChunk;

/** Writes primitive and structured values to a target. */
public interface ValueWriter {
    /** Returns a writer for an inline value described by the given descriptor. */
    ValueWriter writeKey(FieldDescriptor key);

    void writeLong(long value);

    void writeBoolean(boolean value);

    ByteChunk getBuffer();

    void writeString(String value);

    void flush();

    void writeIndexed(FieldDescriptor key, int count);

    RecordWriter beginArray(FieldDescriptor key);

    void writeByte(byte value);

    void writeInt(int value);

    /**
     * Returns a RecordWriter for the elements; endObject takes no descriptor.
     */
    RecordWriter beginObject(FieldDescriptor key);

    void endObject();

    void writeFloat(float value);

    /**
     * Values with no typed write method go through the supplied serializer.
     */
    void writeValue(Serializer serializer, Object value);

    void writeDouble(double value);

    void writeShort(short value);

    void writeChar(char value);
}
