package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import app.text.StringDecoder;

// String and hash helpers
public abstract class HashUtils {

    public static final Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    // Hex-encoded digest of the string's bytes; empty for null or empty input
    public static String digestHex(String input) {
        if (isEmpty(input)) return "";
        try {
            byte[] digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
                    new byte[]{})).digest(input.getBytes());
            String hex = "";
            int length = digest.length;
            int i = 0;
            while (i < length) {
                String hexByte = Integer.toHexString(digest[i] & 255);
                if (hexByte.length() == 1) {
                    hexByte = StringDecoder.decode(new byte[]{}, new byte[]{}) + hexByte;
                }
                hex = hex + hexByte;
                i++;
            }
            return hex;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Without the digest, the hex of the bytes themselves: still one name for each input
            return new java.math.BigInteger(1, input.getBytes()).toString(16);
        }
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
