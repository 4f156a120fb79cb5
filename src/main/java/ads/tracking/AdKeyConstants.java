/*
 * Supplies string constants, each decoded once by StringDecoder when the class is initialized and
 * then read through the class name.
 */
package ads.tracking;

import app.text.StringDecoder;

public abstract class AdKeyConstants {
    /**
     * Set inline, so it is assigned before the static block runs, since Java runs static
     * initializers in source order.
     */
    public static final String KEY_00 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * KEY_01 to KEY_10 are blank finals, so the static block must assign each exactly once or the
     * class won't compile.
     */
    public static final String KEY_01;

    public static final String KEY_02;

    public static final String KEY_03;

    public static final String KEY_04;

    public static final String KEY_05;

    public static final String KEY_06;

    public static final String KEY_07;

    public static final String KEY_08;

    public static final String KEY_09;

    public static final String KEY_10;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // FRAGMENT_TAG copies this value, which works only because its declaration comes after
        // this block; declared above it, FRAGMENT_TAG would copy null.
        KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_03 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        KEY_04 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        KEY_05 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    // The tag that the player fragment is shown under.
    public static final String FRAGMENT_TAG = KEY_01;
}
