// Stand-in for com.smaato.sdk.video.vast.model.Delivery (Smaato SDK).
package com.smaato.sdk.video.vast.model;

public class Delivery {
}
