/*
 * One shared instance turns off Java access checks on a reflected field, method or constructor so
 * that it can be used.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;

/** Opens private members for reflection. */
public final class ReflectionAccessor {
    public static final ReflectionAccessor INSTANCE = new ReflectionAccessor();

    private ReflectionAccessor() {
    }

    public void makeAccessible(AccessibleObject member) {
        member.setAccessible(true);
    }
}
