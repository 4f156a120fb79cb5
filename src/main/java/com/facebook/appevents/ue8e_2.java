package com.facebook.appevents;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

/** The default consumers of the app's Rx chains: ignore a value, report an unhandled error. */
public final class ue8e_2 {
    public static final Consumer<Object> ဪ = Functions.emptyConsumer();
    public static final Consumer<Throwable> Ꮻ = Functions.ERROR_CONSUMER;

    private ue8e_2() {
    }
}
