// Stand-in for the Facebook SDK's initialization check (com.facebook.internal.ue21_2): passes, as the SDK
// stand-ins are always set up.
package com.facebook.internal;

public final class ue21_2 {
    public static void ຑ() {
    }
}
