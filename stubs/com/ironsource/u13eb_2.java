// Stand-in for an IronSource SDK task holder (com.ironsource.u13eb_2): the object its tasks work on.
package com.ironsource;

public class u13eb_2 {
    public Object ภ;
}
