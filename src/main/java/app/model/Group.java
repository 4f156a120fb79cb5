/*
 * Holds a titled, linked list of Movie entries and copies itself through an Android Parcel. The
 * Parcel constructor reads title, subtitle, link, then the list, in writeToParcel's order.
 */
package app.model;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

import java.util.ArrayList;
import java.util.List;

public final class Group
		implements Parcelable {
	public String title;
	public String subtitle;
	public String link;
	public List<Movie> items;

	public Group() {
	}

	public static final Parcelable.Creator<Group> CREATOR = new ParcelCreators(26);

	public Group(android.os.Parcel parcel) {
		this.title = parcel.readString();
		this.subtitle = parcel.readString();
		this.link = parcel.readString();

		// Rebuilt through Movie.CREATOR, so each element's layout is the one Movie's writeToParcel
		// produces.
		this.items = parcel.createTypedArrayList(Movie.CREATOR);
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

	public void setItems(ArrayList<Movie> arraylist) {
		this.items = arraylist;
	}

	public void setLink(String string_link) {
		this.link = string_link;
	}
}
