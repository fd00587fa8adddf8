// Stand-in for RevenueCat (com.revenuecat.purchases) Purchases, written for this project's callers.
// Billing is not rebuilt here: this is a plain stand-in that always answers "not paid".
package com.revenuecat.purchases;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.interfaces.GetSkusResponseListener;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import java.util.List;

/**
 * Purchases with no store behind it. The user is never subscribed: purchaser info has no active
 * subscriptions, restoring finds nothing, product details cannot be fetched and a purchase always
 * fails with userCancelled false.
 *
 * <p>Listeners are called on the main thread: at once when called there, otherwise posted to it.
 */
public final class Purchases {

    private static final String STORE_NOT_AVAILABLE = "The store is not available in this build";

    private static volatile Purchases sharedInstance;

    private boolean allowSharingPlayStoreAccount;

    private Purchases() {
    }

    /** Sets up the shared instance (replacing any earlier one) and returns it. */
    public static Purchases configure(Context context, String apiKey, String appUserId) {
        Purchases purchases = new Purchases();
        sharedInstance = purchases;
        return purchases;
    }

    /**
     * The instance set up by {@link #configure}.
     *
     * @throws IllegalStateException when configure has not been called
     */
    public static Purchases getSharedInstance() {
        Purchases purchases = sharedInstance;
        if (purchases == null) {
            throw new IllegalStateException(
                    "There is no shared Purchases instance; call Purchases.configure first");
        }
        return purchases;
    }

    public void setAllowSharingPlayStoreAccount(boolean allow) {
        allowSharingPlayStoreAccount = allow;
    }

    /** Answers with purchaser info that has no active subscriptions. */
    public void getPurchaserInfo(final ReceivePurchaserInfoListener listener) {
        if (listener == null) {
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onReceived(new PurchaserInfo());
            }
        });
    }

    /** Nothing can be restored: answers with purchaser info that has no active subscriptions. */
    public void restorePurchases(final ReceivePurchaserInfoListener listener) {
        getPurchaserInfo(listener);
    }

    /** Product details cannot be fetched without a store: always answers onError. */
    public void getSubscriptionSkus(List<String> skus, final GetSkusResponseListener listener) {
        if (listener == null) {
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onError(new PurchasesError(STORE_NOT_AVAILABLE));
            }
        });
    }

    /** A purchase never succeeds: always answers onError with userCancelled false. */
    public void makePurchase(Activity activity, SkuDetails skuDetails, final MakePurchaseListener listener) {
        if (listener == null) {
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onError(new PurchasesError(STORE_NOT_AVAILABLE + ": purchase not made"), Boolean.FALSE);
            }
        });
    }

    private static void deliver(Runnable answer) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            answer.run();
        } else {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }
}
