/*
 * Holds a titled, linked list of Content entries and copies itself through an Android Parcel. The
 * Parcel constructor reads title, subtitle, link and items in exactly the order writeToParcel
 * writes them; declaration order, with subtitle first, plays no part.
 */
package app.model;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

import java.util.List;

public final class Collection2
		implements Parcelable {
	public String subtitle;
	public String title;
	public String link;
	public List<Content> items;

	public Collection2() {
	}

	public static final Parcelable.Creator<Collection2> CREATOR = new ParcelCreators(25);

	public Collection2(android.os.Parcel parcel) {
		this.title = parcel.readString();
		this.subtitle = parcel.readString();
		this.link = parcel.readString();
		this.items = parcel.createTypedArrayList(Content.CREATOR);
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

		parcel.writeTypedList(this.items);
	}
}
