// Stand-in for the Smaato SDK's unified bidding ad markup: when the markup expires.
package com.smaato.sdk.core.ub;

public class AdMarkup {
    public long expiresAtMillis;
}
