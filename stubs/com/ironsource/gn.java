// Stand-in for com.ironsource.gn (IronSource SDK).
package com.ironsource;

public class gn {
}
