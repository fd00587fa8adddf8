/*
 * Holds one shared object that configures the Purchases library for a user and acts as its
 * purchase and customer-info listener. buildPurchases configures the library only for a non-empty
 * user id; an empty or null id leaves it untouched. A completed purchase caches the returned
 * PurchaserInfo, readable through getPurchaserInfo, and posts an "onCompletedPurchase" GlobalEvent
 * on the default EventBus so other screens can react. Errors and received info are only logged.
 */
package com.brimenex.savime.ui.subscription;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.eventbus.GlobalEvent;

import org.greenrobot.eventbus.EventBus;

public class RevenueCatInstans implements MakePurchaseListener, ReceivePurchaserInfoListener {

    private static final String TAG = RevenueCatInstans.class.getName();
    private static final RevenueCatInstans instance = new RevenueCatInstans();
    private PurchaserInfo purchaserInfo;

    public static RevenueCatInstans getInstance() {
        return instance;
    }

    public void buildPurchases(Context context, String userId) {
        if (TextUtils.isEmpty(userId))
            return;
        Purchases.configure(context, "REVENUECAT_API_KEY", userId);
        // Lets purchases made under the device's Play Store account be shared across app user ids.
        Purchases.getSharedInstance().setAllowSharingPlayStoreAccount(true);
    }

    @Override
    public void onCompleted(@NonNull Purchase purchase, @NonNull PurchaserInfo purchaserInfo) {
        LogHelper.d(TAG, "MakePurchaseListener onCompleted: ");
        LogHelper.e(TAG, "MakePurchaseListener onCompletedPurchase: " + purchaserInfo);
        onReceived(purchaserInfo);
        // The info is stored before the event is posted, so handlers reading getPurchaserInfo see
        // this purchase's info.
        this.purchaserInfo = purchaserInfo;
        EventBus.getDefault().post(new GlobalEvent(-1, "onCompletedPurchase"));
    }

    @Override
    public void onError(@NonNull PurchasesError error, Boolean userCancelled) {
        LogHelper.d(TAG, "MakePurchaseListener onError: " + error);
    }

    @Override
    public void onReceived(@NonNull PurchaserInfo purchaserInfo) {
        LogHelper.d(TAG, "ReceivePurchaserInfoListener onReceived: " + purchaserInfo);
    }

    @Override
    public void onError(@NonNull PurchasesError error) {
        LogHelper.d(TAG, "ReceivePurchaserInfoListener onError: " + error);
    }

    public PurchaserInfo getPurchaserInfo() {
        return purchaserInfo;
    }

    public void setPurchaserInfo(PurchaserInfo purchaserInfo) {
        this.purchaserInfo = purchaserInfo;
    }
}
