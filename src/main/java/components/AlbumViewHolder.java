package components;

/** The one shared instance that holders.AlbumViewHolderInstance hands out. */
public final class AlbumViewHolder {
}
