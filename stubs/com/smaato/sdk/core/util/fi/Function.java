// Stand-in for the Smaato SDK's functional interface Function.
package com.smaato.sdk.core.util.fi;

public interface Function<T, R> {
    R apply(T value);
}
