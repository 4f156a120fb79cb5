package androidx.emoji2.text;

import app.db.binding.ComponentProvider;
import flatbuf.MetadataItemTable;
import flatbuf.MetadataListTable;

/** One emoji of a metadata repository: its item in the flatbuffer list and the item's codepoints. */
public final class EmojiMetadata {
    public final ComponentProvider owner;
    public final int index;

    public EmojiMetadata(ComponentProvider owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    /** The metadata item at this emoji's index of the list. */
    public MetadataItemTable metadataItem() {
        MetadataListTable list = (MetadataListTable) owner.contextProvider;
        MetadataItemTable item = new MetadataItemTable();
        int field = list.fieldOffset(6) + list.position;
        int element = field + list.buffer.getInt(field) + 4 + index * 4;
        item.buffer = list.buffer;
        item.position = element + list.buffer.getInt(element);
        return item;
    }

    private static int codepoints(MetadataItemTable item) {
        int field = item.fieldOffset(16);
        if (field == 0) {
            return -1;
        }
        int position = field + item.position;
        return position + item.buffer.getInt(position);
    }

    /** The number of codepoints of the emoji. */
    public int codepointsLength() {
        MetadataItemTable item = metadataItem();
        int vector = codepoints(item);
        return vector < 0 ? 0 : item.buffer.getInt(vector);
    }

    /** The codepoint at the index of the emoji's sequence. */
    public int codepointAt(int at) {
        MetadataItemTable item = metadataItem();
        int vector = codepoints(item);
        return vector < 0 ? 0 : item.buffer.getInt(vector + 4 + at * 4);
    }
}
