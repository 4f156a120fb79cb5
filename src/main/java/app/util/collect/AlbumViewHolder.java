package app.util.collect;

import androidx.collection.LongSparseArray;

/** Values by long key. */
public final class AlbumViewHolder extends LongSparseArray<Object> {
}
