package app.model;

/**
 * A search result item. The search readers name Content's fields otherwise: masterId is id,
 * songName title, artistName subtitle, image artist (the cover address), playDuration description
 * and qualityTag quality.
 */
public class SimpleMedia extends Content {
    public final String getMasterId() { return id; }
    public final void setMasterId(String value) { id = value; }
    public final String getSongName() { return title; }
    public final void setSongName(String value) { title = value; }
    public final String getArtistName() { return subtitle; }
    public final void setArtistName(String value) { subtitle = value; }
    public final String getImage() { return artist; }
    public final void setImage(String value) { artist = value; }
    public final String getPlayDuration() { return description; }
    public final void setPlayDuration(String value) { description = value; }
    public final Quality getQualityTag() { return quality; }
    public final void setQualityTag(Quality value) { quality = value; }
}
