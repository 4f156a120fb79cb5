/*
 * Accepts purchase query results from the billing client and discards them, so a query given this
 * listener completes with no effect.
 */
package app.ads.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class BillingPurchasesListener implements PurchasesResponseListener {
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
    }
}
