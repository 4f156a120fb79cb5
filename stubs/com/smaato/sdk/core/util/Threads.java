// Stand-in for com.smaato.sdk.core.util.Threads (Smaato SDK).
package com.smaato.sdk.core.util;

public class Threads {
    public static void ಪ(java.util.concurrent.atomic.AtomicReference p0, com.smaato.sdk.core.util.fi.Supplier p1, java.util.concurrent.atomic.AtomicBoolean p2) {
    }
    public static void Ꮻ(java.util.concurrent.atomic.AtomicReference p0, com.smaato.sdk.core.util.fi.NullableSupplier p1, java.util.concurrent.CountDownLatch p2) {
    }
    public static void runOnUi(com.smaato.sdk.core.mvvm.view.u13eb_2 p0) {
    }
}
