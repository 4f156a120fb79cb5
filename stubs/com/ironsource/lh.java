// Stand-in for com.ironsource.lh (IronSource SDK).
package com.ironsource;

public class lh {
}
