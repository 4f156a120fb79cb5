// Stand-in for the Unity Ads SDK's token storage: keeps the last token.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    public static String token;

    private InMemoryTokenStorage() {
    }

    public static void ಪ(String newToken) {
        token = newToken;
    }
}
