/*
 * Saves a flyer offer to the local Realm store along with its title fields, the store logo and the
 * card image, and reports the save to the server and to analytics. One instance carries one save
 * at a time. saveFlyerToRealmWithImage builds the row, and each later stage adds data to that same
 * row and writes it again through saveFlyerToRealmBase, so the stored record fills in step by
 * step. The card image comes from Picasso asynchronously and is retried on timers, so the last
 * write can land well after the public call has returned. Static members hold app-wide lists of
 * saved item ids and a flag, and a static query returns every saved item sorted by creation time.
 */
package com.brimenex.savime.helpers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.database.model.ProductSubCategoriesRealm;
import com.brimenex.savime.database.model.RetailerCategoriesRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.database.model.SavedListRealm;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.ProductModel;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.MyPicasso;
import com.brimenex.savime.utils.Utilits;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

public class SavedItemHelper {

    private static final String TAG = SavedItemHelper.class.getName();

    /**
     * The row being built for the current save. The titles, logo bytes and card bytes are set on
     * this one object, and the whole object is written again after each step.
     */
    private FlyerItemRealm mItemFlyerRealmForSave;
    /**
     * The flyer id of the current save, used only in log lines.
     */
    private int mIdFlyer;
    /**
     * Set by the first successful card image load. Once it is set, loadCardImage returns at once,
     * so retries that are still scheduled do nothing.
     */
    private boolean mIsLoadedCardImage;
    /**
     * Counts failed card image loads for the current save. Retries are scheduled only while it is
     * at most 4.
     */
    private int mBitmapFailedLoadCount;



    /**
     * App-wide id lists. When they are filled through addListSavedForReloadAndYellowDot, an id is
     * never added twice. Nothing in this class clears them.
     */
    public static List<Integer> listSavedItemForReload = new ArrayList<>();
    public static List<Integer> listSavedItemForYellowDot = new ArrayList<>();
    public static boolean needShowYellowDotSaveMenu = false;

    /**
     * Adds the id to each list only if that list does not already hold it, then raises the flag.
     * Adding the same id twice leaves both lists unchanged but still sets the flag.
     */
    public static void addListSavedForReloadAndYellowDot(int id) {
        if (!listSavedItemForReload.contains(id))
            listSavedItemForReload.add(id);
        if (!listSavedItemForYellowDot.contains(id))
            listSavedItemForYellowDot.add(id);
        needShowYellowDotSaveMenu = true;
    }


    /**
     * The steps run in this order: analytics event, build the row, server request, titles, first
     * write, logo bytes, then card image bytes. Titles are set before the first write, so they
     * reach the store with it.
     */
    public  void saveFlyerToRealmWithImage(Activity activity, Flyer flyer, ImageView imageLogo, String sourceAnalytics, int realmListId, String source) {
        postEventFB(flyer, sourceAnalytics);

        try {
            // If building the row throws, the error is only logged and the field keeps whatever it
            // held before.
            mItemFlyerRealmForSave = new FlyerItemRealm(flyer);
            // Links the saved row to the chosen saved list.
            mItemFlyerRealmForSave.setIdSavedListRealm(realmListId);
            mIdFlyer = flyer.getId();
            // Resets the per-save load state so a reused helper starts its card image retries from
            // zero.
            mIsLoadedCardImage = false;
            mBitmapFailedLoadCount = 0;
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        // The server post is asynchronous. The local writes below do not wait for it, and a
        // failure there is only logged.
        sendSavedItemToDB(activity, flyer.getId(), realmListId, source);

        // The titles are computed before the first write, so the first stored version of the row
        // already carries them.
        setProductTitleOffer(flyer);
        saveFlyerToRealmBase();
        loadLogoStoreToBase(activity, imageLogo);
    }



    private void loadLogoStoreToBase(Activity activity, ImageView imageLogo) {
        LogHelper.d(TAG, "start loadLogoStoreToBase " + mIdFlyer);

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The logo is read from the ImageView's drawing cache. If there is no cache bitmap,
            // the exception is caught and only the logo step is skipped. Because loadCardImage
            // sits outside the try, the card image is still loaded.
            imageLogo.setDrawingCacheEnabled(true);
            Bitmap bitmap = imageLogo.getDrawingCache();
            // PNG is lossless, so compress ignores the quality value of 0 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
            byte[] byte_arr = stream.toByteArray();

            mItemFlyerRealmForSave.setByte_logo_store_image(byte_arr);

            // Writes the row again, now with the logo bytes.
            saveFlyerToRealmBase();
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        loadCardImage(activity);
    }



    private void loadCardImage(final Activity activity) {
        LogHelper.d(TAG, "start loadCardImage " + mIdFlyer);
        // Keeps the timed retries from loading the image again after one load has succeeded.
        if (mIsLoadedCardImage) return;

        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                mIsLoadedCardImage = true;
                LogHelper.d(TAG, "ok !!! Picasso getCard onBitmapLoaded " + mIdFlyer);
                try {


                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                    byte[] byte_arr = stream.toByteArray();

                    mItemFlyerRealmForSave.setByte_card_image(byte_arr);

                    saveFlyerToRealmBase();

                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                LogHelper.d(TAG, "Picasso getCard onPrepareLoad " + mIdFlyer);

                // On every prepare step, another load is scheduled 3000 ms later as long as the
                // failure count is at most 4. When that load runs after a success, it stops at the
                // mIsLoadedCardImage check.
                if (mBitmapFailedLoadCount <= 4) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogHelper.d(TAG, "Picasso TIME OUT repit load " + mIdFlyer);
                            loadCardImage(activity);
                        }
                    }, 3000);
                }
            }


            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                LogHelper.d(TAG, "Picasso getCard onBitmapFailed " + mIdFlyer);
                LogHelper.d(TAG, "Picasso getCard errorDrawable " + errorDrawable);

                // The retry is scheduled before the count goes up. Counts 0 to 4 each bring a new
                // attempt 100 ms later, so the first five failures are retried and the sixth is
                // not.
                if (mBitmapFailedLoadCount <= 4) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogHelper.d(TAG, "Picasso TIME OUT repit load " + mIdFlyer);
                            loadCardImage(activity);
                        }
                    }, 100);
                }
                mBitmapFailedLoadCount++;
            }
        };


        String cardUrlLang = "";
        // Picks the card URL for the current language. If that URL is null or blank, it falls back
        // to the generic card URL.
        if (AppSettings.curentLanguageIsAr) {
            cardUrlLang = mItemFlyerRealmForSave.getCard_image_url_ar();
        } else {
            cardUrlLang = mItemFlyerRealmForSave.getCard_image_url_en();
        }
        if (cardUrlLang == null || cardUrlLang.trim().length() == 0) {
            cardUrlLang = mItemFlyerRealmForSave.getCard_image_url();
        }

        MyPicasso.checkFreeMemoryCleaneCachePicasso(activity);
        Picasso.get()
                .load(cardUrlLang)
                .priority(Picasso.Priority.HIGH)
                .into(target);
    }

    private void saveFlyerToRealmBase() {
        LogHelper.d(TAG, "start saveFlyerToRealmBase " + mIdFlyer);
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Moves this instance to the latest store version before writing.
            realm.refresh();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    try {
                        // Inserts or updates by primary key, so repeated calls in one save
                        // overwrite the same row instead of adding new ones. An error is logged
                        // inside the transaction, which then commits without the write.
                        r.copyToRealmOrUpdate(mItemFlyerRealmForSave);
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        } finally {
            // Each write opens and closes its own Realm instance, so no instance is held between
            // the asynchronous stages.
            if (realm != null) realm.close();
        }
    }

    private void postEventFB(final Flyer mFlyer, String source) {
        Realm realm = null;
        try {

            String storeTypeName = "";
            String productCategoryName = "";
            int idRet = mFlyer.getRetailer_id();
            // When the flyer has no top-level retailer id (0), it uses the nested retailer's id.
            if (idRet == 0 && mFlyer.getRetailer() != null) {
                idRet = mFlyer.getRetailer().getId();
            }
            realm = Realm.getDefaultInstance();
            // The store type is the English name of the retailer's main category, found through
            // the retailer row's main category id. It stays empty if either lookup finds nothing.
            RealmResults<RetailerSubCategoriesRealm> rr = realm.where(RetailerSubCategoriesRealm.class).equalTo("id", idRet).findAll();
            if (rr != null && !rr.isEmpty()) {
                RetailerSubCategoriesRealm r = rr.first();
                RetailerModel model = new RetailerModel(r);
                RealmResults<RetailerCategoriesRealm> rrCategories = realm.where(RetailerCategoriesRealm.class).equalTo("id", model.getIdMainCategories()).findAll();
                if (rrCategories != null && !rrCategories.isEmpty()) {
                    RetailerCategoriesRealm retailerCategoriesRealm = rrCategories.first();
                    storeTypeName = retailerCategoriesRealm.getName_en();
                }
            }

            // The product type comes only from the first category id. It stays empty when the list
            // is null or empty or when no row matches.
            if (mFlyer.getCategory_id() != null && mFlyer.getCategory_id().size() > 0) {
                RealmResults<ProductSubCategoriesRealm> rrProducts = realm.where(ProductSubCategoriesRealm.class).equalTo("id", mFlyer.getCategory_id().get(0)).findAll();
                if (rrProducts != null && !rrProducts.isEmpty()) {
                    ProductModel productModel = new ProductModel(rrProducts.first());
                    productCategoryName = productModel.getName_en();
                }
            }

            Bundle bundleAnalytics = new Bundle();
            // Only non-empty values go into the bundle, so missing lookups leave those keys out of
            // the event.
            if (!TextUtils.isEmpty(storeTypeName)) {
                bundleAnalytics.putString("Store_type", storeTypeName);
            }
            if (!TextUtils.isEmpty(productCategoryName)) {
                bundleAnalytics.putString("Product_type", productCategoryName);
            }
            if (!TextUtils.isEmpty(source)) {
                bundleAnalytics.putString("Source", source);
            }
            Analytics.postEvent("Save_offer", bundleAnalytics);

        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        } finally {
            if (realm != null) realm.close();
        }
    }

    private void sendSavedItemToDB(final Activity activity, final int idFlyer,
                                   final int list_id, final String source) {
        ApiService service = RetrofitHelper.getService();
        String postUrl = "/api/settings/list";
        final HttpMetric metric = Utilits.getMetric(postUrl, "POST");
        // Sends both device identifiers, the list id, the source and the flyer id. The response
        // body is not read.
        service.postSavedItemToList(AppSettings.getAndroidDeviseID(activity),
                AppSettings.getDeviceUuid(activity), list_id, source, idFlyer).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                // Records the request's outcome on the HTTP metric for the POST to this path.
                Utilits.onMetricResponse(metric, response);
                LogHelper.d(TAG, "postSavedItemToList: onResponse: OK; flyerId: " + idFlyer);
            }

            @Override
            public void onFailure(Throwable t) {
                Utilits.onMetricFailure(metric);
                LogHelper.e(TAG, "postSavedItemToList: onFailure: " + t.toString());
            }
        });
    }

    public static List<Flyer> getSavedItemsWithSortArrayList() {
        List<Flyer> list = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        // Every saved-list row is turned into a Flyer. An empty store gives an empty list.
        RealmResults<SavedListRealm> rr = realm.where(SavedListRealm.class).findAll();
        if (!rr.isEmpty()) {
            for (int i = 0; i < rr.size(); i++) {
                Flyer item = new Flyer(rr.get(i));
                list.add(item);
            }
        }
        realm.close();

        // Sorts in ascending creation time, so the oldest saved items come first.
        Collections.sort(list, new Comparator<Flyer>() {
            @Override
            public int compare(Flyer o1, Flyer o2) {
                return (int) (o1.getTimeCreate() - o2.getTimeCreate());
            }
        });

        return list;
    }


    private void setProductTitleOffer(Flyer mFlyer) {
        // The boolean picks the title language: true for the Arabic fields, false for the English
        // ones.
        String titleAr = Utilits.getItemTitle(mFlyer, true);
        mItemFlyerRealmForSave.setTitle_without_metric_ar(titleAr);
        String titleEn = Utilits.getItemTitle(mFlyer, false);
        mItemFlyerRealmForSave.setTitle_without_metric_en(titleEn);

        // The same computed titles also fill the plain item title fields, so both pairs hold
        // identical values.
        mItemFlyerRealmForSave.setItem_title_ar(titleAr);
        mItemFlyerRealmForSave.setItem_title(titleEn);
    }
}
