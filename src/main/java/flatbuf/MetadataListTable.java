package flatbuf;

import java.nio.ByteBuffer;

/** A table of a flatbuffer: the buffer and the table's position in it. */
public class MetadataListTable {
    public ByteBuffer buffer;
    public int position;

    // The offset of a field from the table, or 0 when the table does not hold it.
    public int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
