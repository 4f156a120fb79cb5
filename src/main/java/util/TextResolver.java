package util;

import app.text.StringDecoder;

/** The app's hidden strings, under the name some callers use: see app.text.StringDecoder. */
public final class TextResolver {
    private TextResolver() {
    }

    public static String resolveText(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
