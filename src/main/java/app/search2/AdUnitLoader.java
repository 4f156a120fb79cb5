package app.search2;

import java.io.File;

import huam.hero.offline.roplix.Xixi1App;

/**
 * Where downloaded songs are kept: one file per song, named by the hash of its id, in the app's
 * downloads folder.
 */
public final class AdUnitLoader {
    public static final String DOWNLOADS_DIR = "downloads";

    private AdUnitLoader() {
    }

    public static File folder() {
        return new File(Xixi1App.getAppContext().getFilesDir(), DOWNLOADS_DIR);
    }

    public static String buildUrl(String hash) {
        return new File(folder(), hash).getPath();
    }

    /** Makes sure the downloads folder exists. */
    public static void prepare() {
        File folder = folder();
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
    }
}
