// Stand-in for com.smaato.sdk.video.vast.model.Companion (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Companion {
    public static class Builder {
    }
}
