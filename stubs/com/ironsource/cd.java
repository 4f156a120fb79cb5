// Stand-in for com.ironsource.cd (IronSource SDK).
package com.ironsource;

public class cd {
}
