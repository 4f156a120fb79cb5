// Stand-in for a library precondition helper (obfuscated u10df_2).
package kotlin.jvm.internal;

public class u10df_2 {
    /** Throws IllegalArgumentException unless the condition holds. */
    public static void ຎ(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
