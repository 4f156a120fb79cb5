package flatbuf;

/** A flatbuffer table of one item. */
public class MetadataItemTable extends MetadataListTable {
}
