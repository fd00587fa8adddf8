// Stand-in for RevenueCat (com.revenuecat.purchases) MakePurchaseListener, written for this
// project's callers. Billing is not rebuilt here: this is a plain stand-in.
package com.revenuecat.purchases.interfaces;

import com.android.billingclient.api.Purchase;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;

/**
 * Told how a purchase ended. userCancelled is a boxed Boolean because the app's overrides declare
 * it so.
 */
public interface MakePurchaseListener {

    void onCompleted(Purchase purchase, PurchaserInfo purchaserInfo);

    void onError(PurchasesError error, Boolean userCancelled);
}
