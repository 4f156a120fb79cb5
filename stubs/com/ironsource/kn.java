// Stand-in for com.ironsource.kn (IronSource SDK).
package com.ironsource;

public class kn {
}
