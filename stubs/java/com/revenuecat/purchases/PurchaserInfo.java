// Stand-in for RevenueCat (com.revenuecat.purchases) PurchaserInfo, written for this project's
// callers. Billing is not rebuilt here: this is a plain stand-in.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

/**
 * What the user has bought. In this stand-in nothing can be bought, so there are never any active
 * subscriptions and no dates.
 */
public final class PurchaserInfo {

    PurchaserInfo() {
    }

    /** Always empty. */
    public Set<String> getActiveSubscriptions() {
        return Collections.emptySet();
    }

    /** Always null: nothing was ever purchased. */
    public Date getPurchaseDateForSku(String sku) {
        return null;
    }

    /** Always null: nothing was ever purchased. */
    public Date getExpirationDateForSku(String sku) {
        return null;
    }

    @Override
    public String toString() {
        return "PurchaserInfo{activeSubscriptions=[]}";
    }
}
