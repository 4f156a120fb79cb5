// Stand-in for the Mediation Test Suite's string provider: the section titles of its lists.
package strings;

import com.uband.mp3.and.R;

public final class StringIds {
    private static final StringIds INSTANCE = new StringIds();

    private StringIds() {
    }

    public static StringIds get() {
        return INSTANCE;
    }

    public int getLoadedTitle() {
        return R.string.gmts_section_loaded;
    }

    public int getOtherTitle() {
        return R.string.gmts_section_other;
    }

    public int getSourcesTitle() {
        return R.string.gmts_section_sources;
    }
}
