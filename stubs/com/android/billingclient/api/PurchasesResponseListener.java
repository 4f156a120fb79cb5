// Stand-in for the Play Billing library's listener of a purchases query.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
