// Stand-in for the Smaato SDK's message formatter.
package text;

public class MessageFormatter {
    /** The message followed by the value. */
    public static String concat(String message, String value) {
        return message + value;
    }
}
