/*
 * Immutable span with a name, start, end, duration and index, copied through an Android Parcel.
 * The value constructor takes name fourth, but the parcel puts name first. The Parcel constructor
 * and writeToParcel must agree with each other, not with the argument order.
 */
package app.model;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class TimeRange implements Parcelable {
    public final String name;
    public final long startTime;
    public final long endTime;
    /**
     * Stored as passed; nothing here derives it from startTime and endTime or checks that they
     * agree.
     */
    public final long duration;
    public final int index;

    public TimeRange(long startTime, long endTime, long duration, String name, int index) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.index = index;
    }

    public static final Parcelable.Creator<TimeRange> CREATOR = new ParcelCreators(24);

    public TimeRange(android.os.Parcel parcel) {
        this.name = parcel.readString();
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        this.duration = parcel.readLong();
        this.index = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        parcel.writeLong(this.duration);
        parcel.writeInt(this.index);
    }


}
