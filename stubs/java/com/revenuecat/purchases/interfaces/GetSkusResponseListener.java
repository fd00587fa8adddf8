// Stand-in for RevenueCat (com.revenuecat.purchases) GetSkusResponseListener, written for this
// project's callers. Billing is not rebuilt here: this is a plain stand-in.
package com.revenuecat.purchases.interfaces;

import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.PurchasesError;

import java.util.List;

public interface GetSkusResponseListener {

    void onReceived(List<SkuDetails> skus);

    void onError(PurchasesError error);
}
