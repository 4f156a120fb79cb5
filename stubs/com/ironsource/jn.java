// Stand-in for com.ironsource.jn (IronSource SDK).
package com.ironsource;

public class jn {
}
