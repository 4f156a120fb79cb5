// Stand-in for com.android.billingclient.api.Purchase (Play Billing library).
package com.android.billingclient.api;

public class Purchase {
}
