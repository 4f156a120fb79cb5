// Stand-in for the Smaato SDK's functional interface Supplier.
package com.smaato.sdk.core.util.fi;

public interface Supplier<T> {
    T get();
}
