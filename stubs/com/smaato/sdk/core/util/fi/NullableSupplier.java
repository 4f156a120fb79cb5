// Stand-in for the Smaato SDK's functional interface NullableSupplier (a supplier that may give null).
package com.smaato.sdk.core.util.fi;

public interface NullableSupplier<T> {
    T get();
}
