package app.text;

/** The app's hidden strings, under the name some callers use: see StringDecoder. */
public final class TextResolver {
    private TextResolver() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
