/*
 * Creates a new object on each construct call by invoking a stored no-argument constructor.
 * Failures from the constructor are rethrown as unchecked exceptions that carry the constructor's
 * own cause.
 */
package app.creators;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import app.json.Constructable;

/** Makes instances through a type's no-argument constructor. */
public final class ReflectiveConstructor implements Constructable {
    public final Object owner;
    public final Constructor<?> constructor;
    public final int kind;

    /**
     * The argument must be a Constructor, or the cast throws ClassCastException here.
     */
    public ReflectiveConstructor(Object owner, AccessibleObject constructor, int kind) {
        this.owner = owner;
        this.constructor = (Constructor<?>) constructor;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // The wrapper is unwrapped, so the exception the constructor itself threw becomes the
            // cause.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            // Access is expected to be granted before the constructor is passed in, so a failure
            // here is treated as impossible.
            throw new AssertionError(e);
        }
    }
}
