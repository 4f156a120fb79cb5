// Stand-in for com.smaato.sdk.video.ad.VerificationResourceMapper (Smaato SDK).
package com.smaato.sdk.video.ad;

public class VerificationResourceMapper {
    public static Object জ(com.smaato.sdk.video.vast.model.Verification verification, java.util.HashMap map) {
        return verification;
    }
}
