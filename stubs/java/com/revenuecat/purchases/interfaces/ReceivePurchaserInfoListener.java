// Stand-in for RevenueCat (com.revenuecat.purchases) ReceivePurchaserInfoListener, written for this
// project's callers. Billing is not rebuilt here: this is a plain stand-in.
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.PurchasesError;

public interface ReceivePurchaserInfoListener {

    void onReceived(PurchaserInfo purchaserInfo);

    void onError(PurchasesError error);
}
