// Stand-in for the Facebook SDK settings (com.facebook.u11a7_2): the offset of its activity request codes.
package com.facebook;

public final class u11a7_2 {
    public static int ຎ = 0xface;
}
