/*
 * Concatenates the parts in order with no separator, each through StringBuilder.append, so a null
 * part adds the text null.
 */
package format;

/** Builds a message from its parts. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        return message.toString();
    }
}
