/*
 * Builds nine string keys at class initialization, each a decoded string followed by its own
 * index, 0 through 8.
 */
package ads.tracking;

import app.text.StringDecoder;

public abstract class EventKeyConstants {
    /**
     * Blank finals, each assigned exactly once in the static block below.
     */
    public static final String EVENT_KEY_00;

    public static final String EVENT_KEY_01;

    public static final String EVENT_KEY_02;

    public static final String EVENT_KEY_03;

    public static final String EVENT_KEY_04;

    public static final String EVENT_KEY_05;

    public static final String EVENT_KEY_06;

    public static final String EVENT_KEY_07;

    public static final String EVENT_KEY_08;

    // The keys are hidden strings; each key adds its own index, so that keys that decode alike stay apart.
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Appending an int adds its decimal digits, so this key ends in 0 and EVENT_KEY_08 ends in
        // 8; changing an index changes the key's text.
        EVENT_KEY_00 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + 0;
        EVENT_KEY_01 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + 1;
        EVENT_KEY_02 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + 2;
        EVENT_KEY_03 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + 3;
        EVENT_KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{}) + 4;
        EVENT_KEY_05 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + 5;
        EVENT_KEY_06 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + 6;
        EVENT_KEY_07 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + 7;
        EVENT_KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{}) + 8;
    }
}
