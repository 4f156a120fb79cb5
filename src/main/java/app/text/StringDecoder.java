package app.text;

import java.nio.charset.StandardCharsets;

/**
 * The app's hidden strings: each call site holds its text as bytes with a key. No key is applied here; the bytes are
 * returned as they stand.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String of(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
