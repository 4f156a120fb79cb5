/*
 * Holds a titled, linked list of Content entries with a footer line, and copies itself through an
 * Android Parcel. Its only constructor reads from a Parcel, so the setters change values on an
 * unparceled instance. footer comes after the list in both directions.
 */
package app.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class Shelf
implements Parcelable {
    public String title;
    public String subtitle;
    public String link;
    public List<Content> items;
    public String footer;

    /**
     * CreatorFactory(1) maps to the Shelf branch of that factory.
     */
    public static final Parcelable.Creator<Shelf> CREATOR = new CreatorFactory(1);

    public Shelf(android.os.Parcel parcel) {
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.link = parcel.readString();

        this.items = parcel.createTypedArrayList(Content.CREATOR);

        this.footer = parcel.readString();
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

        // Written before footer; the Parcel constructor reads the list back through
        // Content.CREATOR before it reads footer.
        parcel.writeTypedList(this.items);

        parcel.writeString(this.footer);
    }

    public void setTitle(String string) {
        this.title = string;
    }

    public void setSubtitle(String string_subtitle) {
        this.subtitle = string_subtitle;
    }

    public void setLink(String string_link) {
        this.link = string_link;
    }

    public void setItems(ArrayList<Content> arraylist) {
        this.items = arraylist;
    }

    public void setFooter(String string_footer) {
        this.footer = string_footer;
    }
}
