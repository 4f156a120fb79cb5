package player;

import androidx.media3.common.MediaItem;

/** A media item transition: the item whose metadata the listeners are told of. */
public final class MetadataSource {
    public final MediaItem entry;

    public MetadataSource(MediaItem entry) {
        this.entry = entry;
    }
}
