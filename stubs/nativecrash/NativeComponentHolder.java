// Stand-in for Crashlytics' holder of its native component (nativecrash.NativeComponentHolder).
package nativecrash;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentHolder {
    public final AtomicReference<NativeComponent> componentRef = new AtomicReference<>();
}
