/*
 * Carries a titled media collection with artwork links, a Content list, kind and status enums, an
 * enabled flag and a revision, and copies it through an Android Parcel. writeToParcel and the
 * Parcel constructor follow one order, ending with extra, so both must change together.
 */
package app.model;

import android.os.Parcelable;

import java.util.List;

public final class MediaItem
        implements Parcelable {
    public String title;
    public String subtitle;
    public String link;
    public String image;
    public String thumbnail;
    public String author;
    public String description;
    public List<Content> items;
    public ItemType kind;
    public ChartType status;
    public boolean enabled;
    /**
     * Starts at 1 for objects built by the no-arg constructor; a parceled copy takes whatever
     * revision was written.
     */
    public int revision = 1;
    public String extra;

    public MediaItem() {}

    /**
     * CreatorFactory(2) falls to its default branch, which builds a MediaItem.
     */
    public static final Parcelable.Creator<MediaItem> CREATOR = new CreatorFactory(2);

    public MediaItem(android.os.Parcel parcel) {
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.link = parcel.readString();
        this.image = parcel.readString();
        this.thumbnail = parcel.readString();
        this.author = parcel.readString();
        this.description = parcel.readString();
        this.items = parcel.createTypedArrayList(Content.CREATOR);
        int i = parcel.readInt();
        this.kind = i == -1 ? null : ItemType.values()[i];
        i = parcel.readInt();
        this.status = i == -1 ? null : ChartType.values()[i];
        this.enabled = parcel.readByte() != 0;
        this.revision = parcel.readInt();
        this.extra = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.link);
        parcel.writeString(this.image);
        parcel.writeString(this.thumbnail);
        parcel.writeString(this.author);
        parcel.writeString(this.description);
        parcel.writeTypedList(this.items);
        // Enums are written as ordinals with -1 for null, so reordering ItemType or ChartType
        // constants changes how written values read back.
        parcel.writeInt(this.kind == null ? -1 : this.kind.ordinal());
        parcel.writeInt(this.status != null ? this.status.ordinal() : -1);
        parcel.writeByte((byte)(this.enabled ? 1 : 0));
        parcel.writeInt(this.revision);
        parcel.writeString(this.extra);
    }
}
