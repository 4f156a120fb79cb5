/*
 * Gives the application context's cache folder and adds up the bytes of every file under it,
 * walking subfolders recursively.
 */
package cache;

import java.io.File;

import huam.hero.offline.roplix.Xixi1App;

/** The app's cache folder and the size of what it holds. */
public final class CacheUtil {
    /**
     * Private, so the class is never instantiated.
     */
    private CacheUtil() {
    }

    public static File getCacheDir() {
        return Xixi1App.getContext().getCacheDir();
    }

    /**
     * Walks the whole tree on each call, so the cost grows with the number of files.
     */
    public static long getCacheSize() {
        return sizeOf(getCacheDir());
    }

    /**
     * A missing file or folder counts as 0, a file counts as its length, and a folder counts as
     * the sum of its children. For example, files of 100 and 50 bytes plus a subfolder holding 25
     * bytes give 175.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        // listFiles returns null when the folder cannot be read, and then that folder adds
        // nothing.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
