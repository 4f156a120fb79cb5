/*
 * Rebuilds ParcelData records from a Parcel: createFromParcel passes the Parcel to ParcelData's
 * constructor, and newArray gives a ParcelData array, whatever the kind.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import data.records.ParcelData;

/** Parcelable creator of the app's parcelable records; kind 22 makes ParcelData. */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return new ParcelData(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
