// Stand-in for the Unity Ads SDK's listener of a generated token.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
