/*
 * Carries one media entry's strings, flags, times and two enum values, and copies them through an
 * Android Parcel. writeToParcel and the Parcel constructor mirror each other value for value, so
 * any change must touch both at the same spot. Several accessors near the end are alternate names
 * over the same fields, so writing through one name changes what the others return.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreators;

public class Content
implements Parcelable {

    public String id;
    public String title;
    public String subtitle;
    public String artist;
    public String album;
    public String genre;
    public String releaseDate;
    public String description;
    /**
     * These explicit zero and false defaults matter only for objects built by the two plain
     * constructors; the Parcel constructor overwrites them.
     */
    public long position = 0L;
    public long offset = 0L;
    public boolean hidden = false;
    public int sortIndex;
    public long addedTime;
    public String source;
    public String language;
    public Quality quality;
    public boolean favorite;
    public boolean offline;
    public boolean locked;
    public long sizeBytes;
    public ItemType kind;
    public String thumbnailUrl;
    public boolean explicit;
    public long modifiedTime;
    public int rating;
    /**
     * mime and prefetched are not written to or read from the parcel, so a copied entry has them
     * back at null and false.
     */
    public String mime;
    public boolean prefetched;

    public Content() {
    }

    /**
     * Sets only the id and four text fields; every other field keeps its Java default, so quality
     * and kind stay null.
     */
    public Content(String string_key, String string_title, String string_subtitle, String string_artist, String string_album) {
        this.id = string_key;
        this.title = string_title;
        this.subtitle = string_subtitle;
        this.artist = string_artist;
        this.album = string_album;
    }

    /**
     * Deserialization goes through the shared ParcelCreators with selector 27. Catalog,
     * Collection2, MediaItem, Movie and Shelf rebuild their item lists through this CREATOR.
     */
    public static final Parcelable.Creator<Content> CREATOR = new ParcelCreators(27);

    public Content(Parcel parcel) {
        this.id = parcel.readString();
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.artist = parcel.readString();
        this.album = parcel.readString();
        this.genre = parcel.readString();
        this.releaseDate = parcel.readString();
        this.description = parcel.readString();
        // sizeBytes and modifiedTime come right after the eight strings and before thumbnailUrl;
        // this mix of longs and strings must match writeToParcel exactly or every later value is
        // misread.
        this.sizeBytes = parcel.readLong();
        this.modifiedTime = parcel.readLong();
        this.thumbnailUrl = parcel.readString();
        this.rating = parcel.readInt();
        // -1 marks a missing enum value
        int i = parcel.readInt();
        this.quality = i == -1 ? null : Quality.values()[i];
        i = parcel.readInt();
        this.kind = i == -1 ? null : ItemType.values()[i];
        // Each boolean travels as one byte; any nonzero byte reads back as true, though
        // writeToParcel only ever emits 1 or 0.
        this.explicit = parcel.readByte() != 0;
        this.locked = parcel.readByte() != 0;
        this.favorite = parcel.readByte() != 0;
        this.offline = parcel.readByte() != 0;
        this.position = parcel.readLong();
        this.offset = parcel.readLong();
        this.hidden = parcel.readByte() != 0;
        this.sortIndex = parcel.readInt();
        this.addedTime = parcel.readLong();
        this.source = parcel.readString();
        this.language = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.subtitle);
        out.writeString(this.artist);
        out.writeString(this.album);
        out.writeString(this.genre);
        out.writeString(this.releaseDate);
        out.writeString(this.description);
        out.writeLong(this.sizeBytes);
        out.writeLong(this.modifiedTime);
        out.writeString(this.thumbnailUrl);
        out.writeInt(this.rating);
        // Enums travel as their ordinal, so reordering or inserting Quality or ItemType constants
        // changes which value a written int maps to. -1 stands for null, and an ordinal beyond the
        // constant count throws on read.
        out.writeInt(this.quality == null ? -1 : this.quality.ordinal());
        out.writeInt(this.kind != null ? this.kind.ordinal() : -1);
        out.writeByte((byte)(this.explicit ? 1 : 0));
        out.writeByte((byte)(this.locked ? 1 : 0));
        out.writeByte((byte)(this.favorite ? 1 : 0));
        out.writeByte((byte)(this.offline ? 1 : 0));
        out.writeLong(this.position);
        out.writeLong(this.offset);
        out.writeByte((byte)(this.hidden ? 1 : 0));
        out.writeInt(this.sortIndex);
        out.writeLong(this.addedTime);
        out.writeString(this.source);
        out.writeString(this.language);
    }

    public final void setQuality(Quality quality) {
        this.quality = quality;
    }

    public final void setTitle(String string_title) {
        this.title = string_title;
    }

    public final void setReleaseDate(String string_date) {
        this.releaseDate = string_date;
    }

    public final void setArtist(String string_artist) {
        this.artist = string_artist;
    }

    public final void setSubtitle(String string_subtitle) {
        this.subtitle = string_subtitle;
    }

    public final void setKind(ItemType itemType) {
        this.kind = itemType;
    }

    public final String getArtist() {
        return this.artist;
    }

    public final ItemType getKind() {
        return this.kind;
    }

    public final void setLanguage(String string_language) {
        this.language = string_language;
    }

    /**
     * getKey and setKey are alternate names for id.
     */
    public final String getKey() {
        return this.id;
    }

    public final void setSource(String string_source) {
        this.source = string_source;
    }

    public final void setKey(String string_key) {
        this.id = string_key;
    }

    // Other names that callers use for the values above: the stream or file address is genre, the
    // time it was fetched is position and its lifetime offset, the queue position sortIndex, the
    // local album id modifiedTime.
    public final String getPlayUrl() { return genre; }
    public final void setPlayUrl(String url) { genre = url; }
    /**
     * getPlayUrl, getMusicUrl and getFilePath all return genre, so setPlayUrl changes all three at
     * once.
     */
    public final String getMusicUrl() { return genre; }
    public final String getFilePath() { return genre; }
    public final long getUrlFetchedAt() { return position; }
    public final long getUrlTtl() { return offset; }
    public final int getTrackNumber() { return sortIndex; }
    public final void setTrackNumber(int i) { sortIndex = i; }
    /**
     * getSourceType returns quality, the value setQuality writes.
     */
    public final Quality getSourceType() { return quality; }
    public final long getAlbumId() { return modifiedTime; }
    /**
     * getName and setName share the title field with setTitle.
     */
    public final String getName() { return title; }
    public final void setName(String name) { title = name; }
}
