package com.smaato.sdk.core.dnsbasedresource;

import java.lang.reflect.Constructor;

import io.reactivex.rxjava3.functions.Action;

/**
 * By kind: 28 and 29 end the app's Rx chains (nothing more to do when a load has finished); as an extension
 * loader it finds the constructor of an extension extractor, which this build does not hold.
 */
public final class ucaa_2 implements Action {
    public final int kind;

    public ucaa_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }

    public Constructor<?> Ꮻ() throws ClassNotFoundException {
        throw new ClassNotFoundException("extension extractor " + kind);
    }
}
