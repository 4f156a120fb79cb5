package com.smaato.sdk.core.dnsbasedresource;

import java.lang.reflect.Constructor;

import io.reactivex.rxjava3.functions.Action;

/**
 * By kind: 28 and 29 end the app's Rx chains (nothing more to do when a load has finished); as an extension
 * loader it finds the constructor of an extension extractor, which this build does not hold.
 */
public final class NoOpAction implements Action {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }

    public Constructor<?> extractorConstructor() throws ClassNotFoundException {
        throw new ClassNotFoundException("extension extractor " + kind);
    }
}
