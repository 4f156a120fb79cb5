// Stand-in for com.kwai.network.a.lo (Kwai ads SDK).
package com.kwai.network.a;

public class lo {
    public void d() {
    }
}
