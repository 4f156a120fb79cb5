/*
 * Carries a media source's id, names, URL, MIME type, size, bitrate and live flag across Android
 * Parcels. The Parcel constructor must read the fields in exactly the order writeToParcel writes
 * them.
 */
package data.records;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.IndexedCreator;

public final class ParcelData implements Parcelable
{
    public Long id;

    public String sourceName;

    public String mediaUrl;

    public String mimeType;

    public int    width;

    public int    height;

    public long   bitrate;

    public boolean isLive;

    public ParcelData()
    {
    }

    public ParcelData(Parcel in)
    {
        // readValue pairs with writeValue, which also writes null, so a null id survives the round
        // trip.
        this.id   = (Long)in.readValue(Long.class.getClassLoader());
        this.sourceName = in.readString();
        this.mediaUrl   = in.readString();
        this.mimeType   = in.readString();
        this.width      = in.readInt();
        this.height     = in.readInt();
        this.bitrate    = in.readLong();
        // The flag travels as a byte of 1 or 0, and any nonzero byte reads back as true.
        this.isLive     = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeValue(this.id);
        out.writeString(this.sourceName);
        out.writeString(this.mediaUrl);
        out.writeString(this.mimeType);
        out.writeInt(this.width);
        out.writeInt(this.height);
        out.writeLong(this.bitrate);
        out.writeByte((byte)(this.isLive ? 1 : 0));
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<ParcelData> CREATOR = new IndexedCreator(22);
}
