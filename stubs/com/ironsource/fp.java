// Stand-in for com.ironsource.fp (IronSource SDK).
package com.ironsource;

public class fp {
    public static void ಪ(com.ironsource.fp p0, com.ironsource.mediationsdk.testSuite.TestSuiteActivity p1) {
    }
}
