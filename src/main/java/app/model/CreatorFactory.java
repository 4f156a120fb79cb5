/*
 * Rebuilds Tags, Shelf or MediaItem objects from a Parcel, chosen by the type given at
 * construction. Each of those classes holds one instance as its CREATOR.
 */
package app.model;

import android.os.Parcelable;

public final class CreatorFactory implements Parcelable.Creator {
    // selects the model class: 0 = Tags, 1 = Shelf, anything else = MediaItem
    public final int type;

    public CreatorFactory(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(android.os.Parcel parcel) {
        switch (this.type) {
            default: {
                return new MediaItem(parcel);
            }
            case 1: {
                return new Shelf(parcel);
            }
            // case 0 has no body and falls out of the switch to the Tags return below; MediaItem's
            // type 2, for example, takes the default branch.
            case 0:
        }
        return new Tags(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        switch (this.type) {
            default: {
                return new MediaItem[n];
            }
            case 1: {
                return new Shelf[n];
            }
            case 0:
        }
        return new Tags[n];
    }
}
