// Stand-in for com.smaato.sdk.interstitial.EventListener (Smaato SDK).
package com.smaato.sdk.interstitial;

public class EventListener {
}
