// Stand-in for the Kwai ads SDK's task runner (com.kwai.network.a.ns): runs a task's step.
package com.kwai.network.a;

public final class ns {
    public static void a(js task) {
    }
}
