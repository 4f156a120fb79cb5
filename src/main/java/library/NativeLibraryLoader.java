package library;

import androidx.media3.common.MediaLibraryInfo;

/** Registers a media module by name with the media library. */
public abstract class NativeLibraryLoader {
    public static void registerModule(String name) {
        MediaLibraryInfo.registerModule(name);
    }
}
