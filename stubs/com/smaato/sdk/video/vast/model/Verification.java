// Stand-in for com.smaato.sdk.video.vast.model.Verification (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Verification {
}
