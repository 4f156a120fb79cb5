// Stand-in for com.ironsource.rh (IronSource SDK).
package com.ironsource;

public class rh {
}
