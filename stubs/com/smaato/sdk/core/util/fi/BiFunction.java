// Stand-in for the Smaato SDK's functional interface BiFunction.
package com.smaato.sdk.core.util.fi;

public interface BiFunction<T, U, R> {
    R apply(T first, U second);
}
