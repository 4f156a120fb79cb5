/*
 * Creates instances without running their constructors by invoking a reflected static newInstance
 * after the base class checks the class.
 */
package construction;

import java.lang.reflect.Method;

import app.drawable.FontCallback;

/** Allocates an instance without running its constructor, through ObjectInputStream.newInstance. */
public final class InputStreamInstantiator extends FontCallback {
    public final Method newInstance;

    public InputStreamInstantiator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public Object createInstance(Class c) throws Exception {
        assertInstantiable(c);
        // The method is static, so the receiver is null; Object.class goes in as the second
        // argument.
        return newInstance.invoke(null, c, Object.class);
    }
}
