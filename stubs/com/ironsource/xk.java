// Stand-in for com.ironsource.xk (IronSource SDK).
package com.ironsource;

public class xk {
}
