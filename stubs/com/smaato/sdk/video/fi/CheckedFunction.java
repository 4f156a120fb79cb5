// Stand-in for the Smaato video module's CheckedFunction: a function that may throw.
package com.smaato.sdk.video.fi;

public interface CheckedFunction<T, R> {
    R apply(T value) throws Exception;
}
