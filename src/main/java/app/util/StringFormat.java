/*
 * Appends five values into a new StringBuilder, with the numbers written in decimal.
 */
package app.util;

/** Joins values into text. */
public final class StringFormat {
    /**
     * Private, so the class is never instantiated.
     */
    private StringFormat() {
    }

    public static StringBuilder format(String first, int second, String third, int fourth, String fifth) {
        // format("w", 3, "x", 4, "y") gives "w3x4y". Null strings are appended as the text "null".
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }
}
