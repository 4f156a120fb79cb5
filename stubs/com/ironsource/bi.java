// Stand-in for com.ironsource.bi (IronSource SDK).
package com.ironsource;

public class bi {
}
