// Stand-in for com.ironsource.uf (IronSource SDK).
package com.ironsource;

public class uf {
}
