/*
 * Holds a Movie list and a caption, and copies them through an Android Parcel, list first.
 */
package app.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class Tags
implements Parcelable {
    public List<Movie> tags;
    public String caption;

    public Tags() {
    }

    public static final Parcelable.Creator<Tags> CREATOR = new CreatorFactory(0);

    public Tags(android.os.Parcel parcel) {
        this.tags = new ArrayList();
        // readList appends into the given list, hence the fresh ArrayList above. Movie's class
        // loader lets it find each element's class from the name writeList recorded.
        parcel.readList(this.tags, Movie.class.getClassLoader());
        this.caption = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeList(this.tags);
        parcel.writeString(this.caption);
    }

    public void setTags(ArrayList<Movie> list_tags) {
        this.tags = list_tags;
    }

    public void setCaption(String string_caption) {
        this.caption = string_caption;
    }
}
