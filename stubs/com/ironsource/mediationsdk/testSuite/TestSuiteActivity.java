// Stand-in for com.ironsource.mediationsdk.testSuite.TestSuiteActivity (IronSource SDK).
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity {
}
