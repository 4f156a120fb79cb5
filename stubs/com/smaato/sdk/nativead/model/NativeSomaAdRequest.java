// Stand-in for com.smaato.sdk.nativead.model.NativeSomaAdRequest (Smaato SDK).
package com.smaato.sdk.nativead.model;

public class NativeSomaAdRequest {
    public static void জ() {
    }
    public static void ಪ() {
    }
}
