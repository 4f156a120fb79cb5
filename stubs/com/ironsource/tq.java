// Stand-in for com.ironsource.tq (IronSource SDK).
package com.ironsource;

public class tq {
}
