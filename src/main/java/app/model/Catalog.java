/*
 * Holds a titled list of Content entries plus a fixed kind, and copies itself through an Android
 * Parcel. writeToParcel and the Parcel constructor must walk the same order: title, subtitle,
 * link, label, items, then kind as an ordinal or -1. Any field added to one must be added at the
 * same spot in the other.
 */
package app.model;

import android.os.Parcelable;

import app.parcel.ParcelCreators;

import java.util.ArrayList;
import java.util.List;

public final class Catalog
		implements Parcelable {
	public String subtitle;
	public String title;
	public String label;
	public String link;
	public List<Content> items;
	/**
	 * Final, so it is set once: ALBUM from the no-arg constructor, otherwise read from the parcel,
	 * where -1 yields null.
	 */
	public final ItemType kind;

	/** An album as the catalogue loader builds it. */
	public Catalog() {
		this.kind = ItemType.ALBUM;
	}

	public static final Parcelable.Creator<Catalog> CREATOR = new ParcelCreators(28);

	public Catalog(android.os.Parcel parcel) {
		this.title = parcel.readString();
		this.subtitle = parcel.readString();
		this.link = parcel.readString();
		this.label = parcel.readString();
		this.items = parcel.createTypedArrayList(Content.CREATOR);

		// -1 marks a missing enum value
		int i = parcel.readInt();
		this.kind = i == -1 ? null : ItemType.values()[i];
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
		parcel.writeString(this.label);

		parcel.writeTypedList(this.items);

		ItemType itemType = this.kind;
		parcel.writeInt(itemType == null ? -1 : itemType.ordinal());
	}

	public void setTitle(String string_title) {
		this.title = string_title;
	}

	public void setSubtitle(String string_subtitle) {
		this.subtitle = string_subtitle;
	}

	public void setLabel(String string_label) {
		this.label = string_label;
	}

	public void setItems(ArrayList<Content> arraylist) {
		this.items = arraylist;
	}

	public void setLink(String string_link) {
		this.link = string_link;
	}
}
