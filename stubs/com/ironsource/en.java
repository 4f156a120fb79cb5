// Stand-in for com.ironsource.en (IronSource SDK).
package com.ironsource;

public class en {
}
