package app.media.extract;

/** Hands out stable ids: the next one to give. */
public class ArtistViewHolder {
    public long nextId;
}
