// Stand-in for com.ironsource.hh (IronSource SDK).
package com.ironsource;

public class hh {
}
