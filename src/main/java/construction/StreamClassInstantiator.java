/*
 * Creates instances without running their constructors by invoking a reflected static newInstance
 * with the class and a stored id, after the base check.
 */
package construction;

import java.lang.reflect.Method;

import app.drawable.FontCallback;

/** Allocates an instance without running its constructor, through ObjectStreamClass.newInstance. */
public final class StreamClassInstantiator extends FontCallback {
    public final Method newInstance;
    /**
     * Passed unchanged with the class on every createInstance call.
     */
    public final int constructorId;

    public StreamClassInstantiator(Method newInstance, int constructorId) {
        this.newInstance = newInstance;
        this.constructorId = constructorId;
    }

    @Override
    public Object createInstance(Class c) throws Exception {
        assertInstantiable(c);
        return newInstance.invoke(null, c, constructorId);
    }
}
