package jvm;

import reflect.TypeToken;

/** The raw class of a type token. */
public abstract class TypeUtil {
    public static Class getRawType(TypeToken type) {
        return type.rawType;
    }
}
