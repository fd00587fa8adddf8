/*
 * Robolectric shadows that replace two Purchases calls and three PurchaserInfo readers with fixed
 * answers. Store.getSubscriptionSkus answers at once with details for each requested id, and
 * Store.makePurchase records the id in the static bought field and reports completion. Info then
 * reads bought, so it reports no subscription and null dates until a purchase has run.
 */
package com.revenuecat.purchases;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.interfaces.GetSkusResponseListener;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * For tests only: a store that answers paid. Used with
 * {@code @Config(shadows = {PaidBilling.Store.class, PaidBilling.Info.class},
 * instrumentedPackages = "com.revenuecat.purchases")}; the plans are offered and a purchase of
 * either completes, active until {@link #EXPIRY}.
 */
public final class PaidBilling {

    public static final Date PURCHASED = new Date(1767225600000L); // 2026-01-01 00:00 UTC
    public static final Date EXPIRY = new Date(1798761600000L);    // 2027-01-01 00:00 UTC
    /**
     * Shared between the two shadows: set only by makePurchase and read by each Info method.
     */
    static String bought;

    /**
     * Holder for the constants and shadows only; never instantiated.
     */
    private PaidBilling() {
    }

    @Implements(Purchases.class)
    public static class Store {
        @Implementation
        public void getSubscriptionSkus(List<String> skus, GetSkusResponseListener listener) throws Exception {
            // One SkuDetails per requested id, in the same order, each from minimal JSON with the
            // id and type subs; the listener gets them synchronously.
            SkuDetails[] details = new SkuDetails[skus.size()];
            for (int i = 0; i < details.length; i++) {
                details[i] = new SkuDetails("{\"productId\":\"" + skus.get(i) + "\",\"type\":\"subs\"}");
            }
            listener.onReceived(Arrays.asList(details));
        }

        @Implementation
        public void makePurchase(Activity activity, SkuDetails sku, MakePurchaseListener listener) throws Exception {
            bought = sku.getSku();
            // Completes with a Purchase for the same id and a new PurchaserInfo, whose readers are
            // the Info shadow when it is configured.
            listener.onCompleted(new Purchase("{\"productId\":\"" + bought + "\"}", ""), new PurchaserInfo());
        }
    }

    @Implements(PurchaserInfo.class)
    public static class Info {
        @Implementation
        public Set<String> getActiveSubscriptions() {
            // No purchase gives an empty set, otherwise a set holding only the bought id.
            return bought == null ? new HashSet<String>() : new HashSet<>(Arrays.asList(bought));
        }

        @Implementation
        public Date getPurchaseDateForSku(String sku) {
            // Only the bought id has dates; any other id, or any id before a purchase, gets null.
            return sku.equals(bought) ? PURCHASED : null;
        }

        @Implementation
        public Date getExpirationDateForSku(String sku) {
            return sku.equals(bought) ? EXPIRY : null;
        }
    }
}
