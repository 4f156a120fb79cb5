// Stand-in for the Smaato SDK's functional interface Consumer.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
