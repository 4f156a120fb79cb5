package app.storage;

import java.io.File;

import huam.hero.offline.roplix.Xixi1App;

/**
 * Where songs are kept on the device.
 */
public final class FilePaths {
    private FilePaths() {
    }

    /** The cached copy of a song, by the hash of its id, in the app's cache folder. */
    public static String cacheUri(String hash) {
        return new File(Xixi1App.getAppContext().getCacheDir(), hash).getPath();
    }
}
