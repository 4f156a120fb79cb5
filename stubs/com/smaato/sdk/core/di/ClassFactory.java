// Stand-in for com.smaato.sdk.core.di.ClassFactory (Smaato SDK).
package com.smaato.sdk.core.di;

public interface ClassFactory {
    java.lang.Object get(com.smaato.sdk.core.di.DiConstructor p0);
}
