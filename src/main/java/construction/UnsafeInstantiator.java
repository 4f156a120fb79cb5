/*
 * Creates instances without running any constructor by invoking a reflected allocateInstance on a
 * held object, after the base class checks the class.
 */
package construction;

import java.lang.reflect.Method;

import app.drawable.FontCallback;

/** Allocates an instance without running a constructor, through Unsafe.allocateInstance. */
public final class UnsafeInstantiator extends FontCallback {
    public final Method allocateInstance;
    /**
     * The receiver of each allocateInstance call, since that method is not static.
     */
    public final Object unsafe;

    public UnsafeInstantiator(Method allocateInstance, Object unsafe) {
        this.allocateInstance = allocateInstance;
        this.unsafe = unsafe;
    }

    @Override
    public Object createInstance(Class c) throws Exception {
        assertInstantiable(c);
        return allocateInstance.invoke(unsafe, c);
    }
}
