// Stand-in for the Unity Ads SDK's token storage: takes the token.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    private InMemoryTokenStorage() {
    }

    public static void ಪ(String newToken) {
    }
}
