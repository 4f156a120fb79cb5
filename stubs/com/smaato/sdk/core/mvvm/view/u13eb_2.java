// Stand-in for com.smaato.sdk.core.mvvm.view.u13eb_2 (Smaato SDK).
package com.smaato.sdk.core.mvvm.view;

public class u13eb_2 {
    public u13eb_2(Object p0, int p1) {
    }
}
