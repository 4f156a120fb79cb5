/*
 * Gives the billing client a PurchasesUpdatedListener whose callback body is empty, so the
 * BillingResult and purchase list it receives reach no other code.
 */
package app.ads.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class BillingPurchasesListener2 implements PurchasesUpdatedListener {
    // Purchase updates are ignored.
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
    }
}
