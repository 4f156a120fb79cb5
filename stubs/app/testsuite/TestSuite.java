// Stand-in for the Mediation Test Suite's entry point: the texts its screens show.
package app.testsuite;

import com.uband.mp3.and.R;

public final class TestSuite {
    private static final Strings STRINGS = new Strings();

    private TestSuite() {
    }

    public static Strings getStrings() {
        return STRINGS;
    }

    public static final class Strings {
        public int failureDetailRes() {
            return R.string.gmts_failure_detail;
        }

        public int untestedDetailRes() {
            return R.string.gmts_untested_detail;
        }
    }
}
