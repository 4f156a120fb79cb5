package app.serialization;

import app.codec.Codec;
import descriptors.FieldDescriptor;
import modules.ByteChunk;

/** Reads primitive and structured values from a source. */
public interface ValueReader {
    /** Begins reading a nested structure described by the given descriptor. */
    RecordReader readChild(FieldDescriptor key);

    /** Returns a reader for an inline value described by the given descriptor. */
    ValueReader withDescriptor(FieldDescriptor key);

    long readLong();

    void reset();

    boolean readFlag();

    /**
     * Maps a descriptor to an int; the meaning of the result is left to implementations.
     */
    int indexOf(FieldDescriptor key);

    double readDouble();

    short readShort();

    /**
     * Decoding of the value is handed to the supplied codec.
     */
    Object readObject(Codec codec);

    boolean readBoolean();

    float readFloat();

    int readInt();

    String readString();

    ByteChunk readMessage();

    byte readByte();

    char readChar();
}
