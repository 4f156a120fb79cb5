package com.facebook.appevents;

/**
 * The first of two values that is not null.
 */
public final class ua72_2 {
    private ua72_2() {
    }

    public static Object ሲ(Object first, Object second) {
        return first != null ? first : second;
    }
}
