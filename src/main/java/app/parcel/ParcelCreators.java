/*
 * Rebuilds catalogue models from parcels through one Parcelable.Creator class, whose type code
 * picks the model both for single objects and for typed arrays. For example, new
 * ParcelCreators(29) reads a Movie and its newArray(4) gives a Movie[4].
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.Catalog;
import app.model.Collection2;
import app.model.Content;
import app.model.ContentDetail;
import app.model.Group;
import app.model.Movie;
import app.model.TimeRange;

/**
 * One Creator for several models; type selects the class: 23 ContentDetail, 24 TimeRange,
 * 25 Collection2, 26 Group, 27 Content, 28 Catalog, 29 Movie.
 */
public final class ParcelCreators implements Parcelable.Creator {
    public final int type;

    public ParcelCreators(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Codes 23 to 26, 28 and 29 have their own cases. Every other value, 27 among them, falls
        // to Content, so a wrong code still yields a Content read from the parcel.
        switch (type) {
            case 23:
                return new ContentDetail(parcel);
            case 24:
                return new TimeRange(parcel);
            case 25:
                return new Collection2(parcel);
            case 26:
                return new Group(parcel);
            case 28:
                return new Catalog(parcel);
            case 29:
                return new Movie(parcel);
            default:
                return new Content(parcel);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Mirrors createFromParcel case for case, so the arrays of a type hold the same class that
        // its objects have; a change to one switch must be made in the other.
        switch (type) {
            case 23:
                return new ContentDetail[size];
            case 24:
                return new TimeRange[size];
            case 25:
                return new Collection2[size];
            case 26:
                return new Group[size];
            case 28:
                return new Catalog[size];
            case 29:
                return new Movie[size];
            default:
                return new Content[size];
        }
    }
}
