// Stand-in for com.ironsource.environment.thread.IronSourceThreadManager (IronSource SDK).
package com.ironsource.environment.thread;

public class IronSourceThreadManager {
    public static void জ(java.util.concurrent.CountDownLatch p0) {
    }
    public static void ಪ(java.lang.Runnable p0, java.util.concurrent.CountDownLatch p1) {
    }
}
