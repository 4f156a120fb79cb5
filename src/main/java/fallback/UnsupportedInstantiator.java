package fallback;

import app.drawable.FontCallback;

/** Used where no way to allocate an instance without a constructor exists: refuses. */
public final class UnsupportedInstantiator extends FontCallback {
    @Override
    public Object createInstance(Class c) {
        throw new UnsupportedOperationException("Cannot allocate " + c);
    }
}
