// Stand-in for com.ironsource.uh (IronSource SDK).
package com.ironsource;

public class uh {
}
