/*
 * Carries one download's record id, total length, offset reached, song id and progress across a
 * Parcel; writeToParcel and the Parcel constructor must use the same field order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/** How far one download has come; sent to the library's listeners while a file downloads. */
public final class DownloadProgress implements Parcelable {
    public final Long recordId;
    public final Long totalLength;
    public final long currentOffset;
    public final String songId;
    public final int progress;

    public DownloadProgress(Long recordId, Long totalLength, long currentOffset, String songId, int progress) {
        this.recordId = recordId;
        this.totalLength = totalLength;
        this.currentOffset = currentOffset;
        this.songId = songId;
        this.progress = progress;
    }

    DownloadProgress(Parcel in) {
        // The two Long fields go through readValue and writeValue, which can carry null where
        // readLong cannot.
        this((Long) in.readValue(Long.class.getClassLoader()), (Long) in.readValue(Long.class.getClassLoader()),
                in.readLong(), in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is recordId, totalLength, currentOffset, songId, progress; changing it on one
        // side only puts the values read into the wrong fields.
        out.writeValue(recordId);
        out.writeValue(totalLength);
        out.writeLong(currentOffset);
        out.writeString(songId);
        out.writeInt(progress);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    public static final Creator<DownloadProgress> CREATOR = new Creator<DownloadProgress>() {
        @Override
        public DownloadProgress createFromParcel(Parcel in) {
            return new DownloadProgress(in);
        }

        @Override
        public DownloadProgress[] newArray(int size) {
            return new DownloadProgress[size];
        }
    };
}
