/*
 * Extends Content with a free-text note that rides at the end of the parcel. Both the Parcel
 * constructor and writeToParcel run the Content part first, so note is read after all base values.
 */
package app.model;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

public final class ContentDetail extends Content {
    public String note;

    public ContentDetail() {
    }

    public static final Parcelable.Creator<ContentDetail> CREATOR = new ParcelCreators(23);

    public ContentDetail(android.os.Parcel parcel) {
        super(parcel);
        this.note = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.note);
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String string_note) {
        this.note = string_note;
    }
}
