/*
 * Carries a titled collection of Content entries with artwork links, kind and status enums, an
 * enabled flag and a revision, copied through an Android Parcel. Its parcel layout matches
 * MediaItem's up to revision, without MediaItem's trailing extra. The Parcel constructor and
 * writeToParcel must keep the same order.
 */
package app.model;

import android.os.Parcelable;

import app.adapter.MusicListAdapter;
import app.parcel.ParcelCreators;

import java.util.ArrayList;
import java.util.List;

public final class Movie
		implements Parcelable {
	public boolean enabled;
	public ChartType status;
	public String title;
	public String subtitle;
	public ItemType kind;
	/**
	 * range is not part of the parcel, so a copied Movie has it null.
	 */
	public MusicListAdapter range;
	public String author;
	public String description;
	public String link;
	public String image;
	public String thumbnail;
	public List<Content> items;
	/**
	 * Defaults to 1 for objects built by the no-arg constructor; the Parcel constructor replaces
	 * it with the written value.
	 */
	public int revision = 1;

	public Movie() {
	}

	/**
	 * Group rebuilds its list through this CREATOR; the selector 29 is interpreted by
	 * ParcelCreators.
	 */
	public static final Parcelable.Creator<Movie> CREATOR = new ParcelCreators(29);

	public Movie(android.os.Parcel parcel) {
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

		parcel.writeInt(this.kind == null ? -1 : this.kind.ordinal());
		parcel.writeInt(this.status != null ? this.status.ordinal() : -1);

		parcel.writeByte((byte) (this.enabled ? 1 : 0));
		parcel.writeInt(this.revision);

	}

	public void setTitle(String string_title) {
		this.title = string_title;
	}

	public void setLink(String string_link) {
		this.link = string_link;
	}

	public void setKind(ItemType itemType) {
		this.kind = itemType;
	}

	public void setRevision(int i) {
		this.revision = i;
	}

	public void setDescription(String string_description) {
		this.description = string_description;
	}

	public String getLink() {
		return this.link;
	}

	public int getRevision() {
		return this.revision;
	}

	public void setSubtitle(String string_subtitle) {
		this.subtitle = string_subtitle;
	}

	public ItemType getKind() {
		return this.kind;
	}

	/**
	 * Returns the stored list itself, so changes by the caller show up in this Movie and in its
	 * next parcel.
	 */
	public List<Content> getItems() {
		return this.items;
	}

	public void setStatus(ChartType chartType) {
		this.status = chartType;
	}

	public ChartType getStatus() {
		return this.status;
	}

	/**
	 * Only sets enabled to true; nothing in this class clears it except direct field access or
	 * unparceling a zero byte.
	 */
	public void enable() {
		this.enabled = true;
	}

	public void setAuthor(String string_author) {
		this.author = string_author;
	}

	public void setItems(ArrayList<Content> arraylist) {
		this.items = arraylist;
	}
}
