/*
 * Looks up media file paths and loads cover-art bitmaps through the ContentResolver. loadAlbumArt
 * is the main entry. It reads the artwork at albumArtUri plus the album id in two passes: a
 * bounds-only decode whose size feeds calculateInSampleSize, then the real decode. When opening or
 * decoding throws, it falls back to loadSmallBitmap, which decodes through a file descriptor at a
 * fixed heavy downsample, and then to placeholderBitmap if the caller allows a default. queryPath
 * is separate from the bitmap code and returns the first column of the first row of a content
 * query.
 */
package app.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.uband.mp3.and.R;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.text.StringDecoder;

public abstract class MediaUtils {
    /**
     * Decoded once; loadAlbumArt and loadSmallBitmap append the album id to it with
     * ContentUris.withAppendedId.
     */
    public static final Uri albumArtUri = Uri.parse(StringDecoder.decode(
            new byte[]{}, new byte[]{}));

    /**
     * Returns null when the query yields no row or no column, or when anything throws. A null
     * cursor from query also lands in the catch, through the getCount call.
     */
    public static String queryPath(Context context, String songId) {
        String path = null;
        try {
            String uriPrefix = StringDecoder.decode(
                    new byte[]{}, new byte[]{});
            String[] projection = {};
            Cursor cursor = context.getContentResolver().query(Uri.parse(uriPrefix + StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + songId), projection, null, null, null);
            String result = null;
            // Both counts are checked so getString(0) is read only when a first row and a first
            // column exist.
            if (cursor.getCount() > 0 && cursor.getColumnCount() > 0) {
                cursor.moveToNext();
                result = cursor.getString(0);
            }
            cursor.close();
            path = result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Get placeholder cover art bitmap from the mipmap resources
     */
    public static Bitmap placeholderBitmap(Context context, boolean small) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        if (small) return BitmapFactory.decodeResource(
                context.getResources(),
                R.mipmap.placeholder_cover_music_375);
        return BitmapFactory.decodeResource(
                context.getResources(),
                R.mipmap.placeholder_cover_music_375);
    }

    /**
     * Picks an integer downsampling factor from the bounds already decoded into options. It starts
     * from the larger of the two integer ratios to reqSize, then steps down at most twice so that
     * a side larger than reqSize does not end up below it. Example with reqSize 600 and a
     * 1100x1300 image: max(1, 2) = 2, but 1100 / 2 = 550 < 600, so the result is 1. BitmapFactory
     * rounds sample sizes down to a power of two, so a result of 3 acts as 2.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqSize) {

        int inWidth = options.outWidth;
        int inHeight = options.outHeight;

        int roundedSize = Math.max(inWidth / reqSize, inHeight / reqSize);

        // Both sides are smaller than reqSize, so both ratios are 0 and no downsampling is done.
        if (roundedSize == 0) return 1;

        // Example: 1300 wide with factor 2 gives 650, which is not below 600, so 2 stays.
        if (roundedSize > 1 && inWidth > reqSize && (inWidth / roundedSize) < reqSize) {
            roundedSize--;
        }

        // The height check runs on the possibly reduced factor and only while it is still above 1.
        if (roundedSize > 1) {
            if (inHeight > reqSize && (inHeight / roundedSize) < reqSize) {
                roundedSize--;
            }
        }

        return roundedSize;
    }

    /**
     * Loads the cover art; when it cannot be read, falls back to
     * {@link MediaUtils#loadSmallBitmap} and then to {@link MediaUtils#placeholderBitmap}
     * if the placeholder is allowed
     */
    public static Bitmap loadAlbumArt(final Context context, final long artistId, final long albumId, boolean allowDefault, boolean small) {
        BitmapFactory.Options options;
        Bitmap bitmap = null;
        // A negative album id skips the artwork URI. Only when the artist id is also negative is
        // loadSmallBitmap tried, with album -1 to take its artist-based path. Otherwise only the
        // placeholder, or null, remains.
        if (albumId < 0) {
            if (artistId < 0) {
                bitmap = loadSmallBitmap(context, artistId, -1);
                if (bitmap != null) {
                    return bitmap;
                }
            }
            return allowDefault ? placeholderBitmap(context, small) : null;
        }
        ContentResolver mContentResolver = context.getContentResolver();
        Uri mArtworkUri = ContentUris.withAppendedId(albumArtUri, albumId);
        if (mArtworkUri != null) {
            InputStream mInputStream = null;
            try {
                // The first stream is consumed by the bounds-only decode, so it is closed and
                // reopened below before the real decode.
                mInputStream = mContentResolver.openInputStream(mArtworkUri);
                options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(mInputStream, null, options);
                if (small) {
                    // Small requests target 40 pixels and others 600; the factor comes from the
                    // larger side's ratio.
                    options.inSampleSize = calculateInSampleSize(options, 40);
                } else {
                    options.inSampleSize = calculateInSampleSize(options, 600);
                }
                options.inJustDecodeBounds = false;
                options.inDither = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                if (mInputStream != null) {
                    try {
                        mInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                mInputStream = mContentResolver.openInputStream(mArtworkUri);
                // If decodeStream returns null here, that null is returned directly and the
                // fallbacks below are not used.
                return BitmapFactory.decodeStream(mInputStream, null, options);
            } catch (FileNotFoundException ignored) {
                bitmap = loadSmallBitmap(context, artistId, albumId);
                if (bitmap != null) {
                    if (bitmap.getConfig() == null) {
                        bitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
                        if (bitmap == null && allowDefault) {
                            return placeholderBitmap(context, small);
                        }
                    }
                } else if (allowDefault) {
                    bitmap = placeholderBitmap(context, small);
                }
                return bitmap;
            } catch (Exception ignored) {
                bitmap = loadSmallBitmap(context, artistId, albumId);
                if (bitmap != null) {
                    if (bitmap.getConfig() == null) {
                        bitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
                        if (bitmap == null && allowDefault) {
                            return placeholderBitmap(context, small);
                        }
                    }
                } else if (allowDefault) {
                    bitmap = placeholderBitmap(context, small);
                }
                return bitmap;
            } finally {
                // Closes whichever stream is still open, whether the method returned normally or
                // through a catch.
                if (mInputStream != null) {
                    try {
                        mInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        // Reached only when withAppendedId gives a null URI.
        return null;
    }

    /**
     * Decodes a strongly downsampled bitmap through a file descriptor, or returns null on failure
     */
    public static Bitmap loadSmallBitmap(final Context context, final long artistId, final long albumId) {
        // Every exception in the body, including an unopenable album artwork file, turns into a
        // null return.
        try {
            BitmapFactory.Options mOptions;
            Bitmap mBitmap;
            FileDescriptor mFileDescriptor = null;
            ParcelFileDescriptor mParcelFileDescriptor;
            mOptions = new BitmapFactory.Options();
            // A negative album id builds a URI from decoded pieces around the artist id. Otherwise
            // it opens the same artwork URI that loadAlbumArt uses.
            if (albumId < 0) {
                Uri mBucketUri = Uri.parse(StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + artistId + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                // A missing file here is caught locally and leaves the descriptor null.
                try {
                    mParcelFileDescriptor = context.getContentResolver().openFileDescriptor(mBucketUri, StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    mParcelFileDescriptor = null;
                }
                if (mParcelFileDescriptor != null) mFileDescriptor = mParcelFileDescriptor.getFileDescriptor();
            } else {
                Uri mArtworkUri = ContentUris.withAppendedId(albumArtUri, albumId);
                mParcelFileDescriptor = context.getContentResolver().openFileDescriptor(
                        mArtworkUri, StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                if (mParcelFileDescriptor != null)
                    mFileDescriptor = mParcelFileDescriptor.getFileDescriptor();
            }
            mOptions.inSampleSize = 1;
            mOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(mFileDescriptor, null, mOptions);
            // The fixed factor 100 ignores the bounds just read; rounded down to 64, it decodes a
            // 4000-pixel side to about 62 pixels.
            mOptions.inSampleSize = 100;
            mOptions.inJustDecodeBounds = false;
            mOptions.inDither = false;
            mOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            mBitmap = BitmapFactory.decodeFileDescriptor(mFileDescriptor, null, mOptions);
            if (mParcelFileDescriptor != null) mParcelFileDescriptor.close();
            return mBitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
