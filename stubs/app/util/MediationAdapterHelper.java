// Stand-in for the Mediation Test Suite's text helper.
package app.util;

public final class MediationAdapterHelper {
    private MediationAdapterHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
