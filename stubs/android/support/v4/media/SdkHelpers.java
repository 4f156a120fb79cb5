// Stand-in for a helper class of the SDK code merged into the app (it sits under an obfuscated name):
// string building and the empty handler of a deferred provider.
package android.support.v4.media;

public final class SdkHelpers {
    private static final Runnable EMPTY_HANDLER = () -> {
    };

    private SdkHelpers() {
    }

    /** The handler of a provider that nobody waits on. */
    public static Object emptyHandler() {
        return EMPTY_HANDLER;
    }

    public static String buildString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
