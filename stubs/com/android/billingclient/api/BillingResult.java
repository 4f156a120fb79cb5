// Stand-in for com.android.billingclient.api.BillingResult (Play Billing library).
package com.android.billingclient.api;

public class BillingResult {
}
