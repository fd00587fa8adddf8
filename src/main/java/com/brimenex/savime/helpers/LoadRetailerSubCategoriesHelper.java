/*
 * Refreshes the locally stored retailer categories and their stores (sub-categories) from the API
 * into Realm, then can preload store logos. The constructor starts a chain: getRetailerCategories
 * saves categories, then getRetailerSubCategories runs whether that request worked or not. The
 * store step merges local favourite, unsynced and new-item flags into the server list, saves it,
 * removes categories left without stores and posts an update event. A static isLoadStarted flag
 * stops a new instance from starting while a chain runs. Logo preloading walks the stored store
 * list one index per posted Handler step.
 */
package com.brimenex.savime.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.RetailerCategoriesRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.model.eventbus.GlobalEvent;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.MyPicasso;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.Response;

public class LoadRetailerSubCategoriesHelper {
    private static final String TAG = LoadRetailerSubCategoriesHelper.class.getCanonicalName();
    /**
     * Set only by an instance whose constructor got past the isLoadStarted check; a blocked
     * instance never replaces it.
     */
    public static LoadRetailerSubCategoriesHelper sharedInstance;
    /**
     * Static, so it is shared by every instance; cleared only when there is no city, or when the
     * store request ends in either callback.
     */
    private static boolean isLoadStarted;
    private List<RetailerModel> mRetailerCategoriesArrayList = new ArrayList<>();
    /**
     * Ids of locally stored stores with isFavorite 1, rebuilt on each store response.
     */
    private List<Integer> mFavoriteRetailerSubCategoriesArrayList = new ArrayList<>();
    /**
     * Ids of locally stored stores with isSyncWithApi 0, rebuilt on each store response.
     */
    private List<Integer> mFavoriteRetailerSubCategoriesArrayListNotSync = new ArrayList<>();
    /**
     * Holds a strong reference to each pending Picasso Target; each target removes itself when its
     * bitmap loads or fails.
     */
    final List<Target> targets = new ArrayList<>();
    /**
     * Index in mRetailerList of the next logo step; reset to 0 when preloading starts.
     */
    private int numberImage = 0;
    private List<RetailerModel> mRetailerList = new ArrayList<>();
    /**
     * Gap in milliseconds between logo steps: 0, or 220 once preloading is triggered from the
     * start activity.
     */
    private int delayForImage = 0;

    private ApiService service;
    private Activity activity;
    private SharedPreferences sPref;
    private String mLastUpdated;
    private String callFrom;
    private boolean needLoadLogoStores;
    private boolean needCheckDateYellowLabel;
    private boolean needUpdateYellowLabel;
    private final int idCountryLocation;
    private boolean loadFavoriteItems;
    private FavoriteSyncHelper favoriteRetailerSyncHelper;
    private int idCityLocation;

    public LoadRetailerSubCategoriesHelper(Activity activity, String callFrom, boolean needLoadLogoStores, boolean needCheckDateYellowLabel,
                                           boolean needUpdateYellowLabel, String lastUpdated, boolean loadFavoriteItems) {
        // These two are set before the guard, so even an instance that does not start a load has
        // them.
        sPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        idCountryLocation = SpHelper.getIdCountryLocation(activity, 1);
        // A second instance created while a chain is running stops here with its other fields
        // unset.
        if (isLoadStarted) return;
        isLoadStarted = true;
        this.activity = activity;
        this.needLoadLogoStores = needLoadLogoStores;
        this.needCheckDateYellowLabel = needCheckDateYellowLabel;
        this.needUpdateYellowLabel = needUpdateYellowLabel;
        this.loadFavoriteItems = loadFavoriteItems;

        if (lastUpdated == null) mLastUpdated = NewLabelHelper.getLastUpdatedAt(activity);
        else mLastUpdated = lastUpdated;

        service = RetrofitHelper.getService();
        this.callFrom = callFrom;
        idCityLocation = SpHelper.getIdCityLocation(activity);

        LogHelper.d(TAG, "idCityLocation = " + idCityLocation);

        // With no city stored (-1) nothing is requested, and the flag is cleared so a later
        // instance can start.
        if (idCityLocation != -1) getRetailerCategories();
        else isLoadStarted = false;

        // Used by the store-response callback to sync favourite stores.
        favoriteRetailerSyncHelper = new FavoriteSyncHelper(activity);

        LogHelper.d(TAG, "activity.getLocalClassName() = " + activity.getLocalClassName());

        sharedInstance = this;

    }

    private void getRetailerCategories() {
        LogHelper.d(TAG, "Start  getRetailerCategories() ");

        // Records the categories request; the callback closes it with onMetricResponse or
        // onMetricFailure.
        final HttpMetric metric = Utilits.getMetric("/api/retailer-categories", "GET");

        service.getRetailerCategories(idCountryLocation).enqueue(new Callback<List<RetailerModel>>() {
            @Override
            public void onResponse(Response<List<RetailerModel>> response) {
                LogHelper.d(TAG, "getRetailerCategories data received ");
                Utilits.onMetricResponse(metric, response);

                // On a missing body nothing is written, and the store request still follows.
                if (response != null && response.body() != null) {
                    RealmHelper rh = new RealmHelper();
                    mRetailerCategoriesArrayList.clear();
                    for (RetailerModel item : response.body()) {
                        // Every fresh item is marked updated and tagged with the current country
                        // before it is saved.
                        item.setIsUpdate(1);
                        item.setCountry_id(idCountryLocation);
                        mRetailerCategoriesArrayList.add(item);
                    }

                    // Order matters: save the marked items, delete rows still not marked as
                    // updated, then reset the mark on all rows ready for the next refresh.
                    rh.addItemToRetailerCategoriesRealm(mRetailerCategoriesArrayList);
                    rh.deleteNotUpdateRetailerCategories();
                    rh.setNotUpdateToAllRetailerCategories();
                } else {
                    LogHelper.d(TAG, "getRetailerCategories response == null ");
                }

                // The store request runs after both success and failure, so its callback is what
                // clears isLoadStarted.
                getRetailerSubCategories();

                LogHelper.d(TAG, "END  getRetailerCategories() ");
            }


            @Override
            public void onFailure(Throwable t) {
                Utilits.onMetricFailure(metric);
                LogHelper.e(TAG, t.toString());
                LogHelper.e(TAG, "getRetailerCategories onFailure ");
                getRetailerSubCategories();
            }
        });
    }

    private void getRetailerSubCategories() {
        LogHelper.d(TAG, "start  getRetailerSubCategories() ");

        // Stores are requested by device id, not by city or country.
        service.getRetailerSubCategories(AppSettings.getAndroidDeviseID(activity)).
                enqueue(new Callback<List<RetailerModel>>() {
                    @Override
                    public void onResponse(Response<List<RetailerModel>> response) {
                        LogHelper.d(TAG, "getRetailerSubCategories = ok idCityLocation= " + idCityLocation);
                        int offersCount = 0;
                        RealmHelper rh = new RealmHelper();

                        if (response != null && response.body() != null) {

                            Realm realm = Realm.getDefaultInstance();

                            // Local flags are read into plain id lists before the server items
                            // overwrite the stored rows.
                            mFavoriteRetailerSubCategoriesArrayList.clear();
                            RealmResults<RetailerSubCategoriesRealm> favoriteItems = realm.where(RetailerSubCategoriesRealm.class)
                                    .equalTo("isFavorite", 1).findAll();
                            if (favoriteItems != null && !favoriteItems.isEmpty()) {
                                for (RetailerSubCategoriesRealm dbItem : favoriteItems) {
                                    mFavoriteRetailerSubCategoriesArrayList.add(dbItem.getId());
                                }
                            }

                            mFavoriteRetailerSubCategoriesArrayListNotSync.clear();
                            RealmResults<RetailerSubCategoriesRealm> notSyncedItems = realm.where(RetailerSubCategoriesRealm.class)
                                    .equalTo("isSyncWithApi", 0).findAll();
                            if (notSyncedItems != null && !notSyncedItems.isEmpty()) {
                                for (RetailerSubCategoriesRealm notSyncedItem : notSyncedItems) {
                                    mFavoriteRetailerSubCategoriesArrayListNotSync.add(notSyncedItem.getId());
                                }
                            }
                            List<Integer> mNewItemsArrayList = new ArrayList<>();
                            // New-item ids are gathered only when either preference is true;
                            // otherwise the list stays empty and no item is marked new from local
                            // state.
                            if (sPref.getBoolean("needNewDotStoreCategoryShow", false) || sPref.getBoolean("needShowNewDotStoreCategory", false)) {
                                RealmResults<RetailerSubCategoriesRealm> newItems = realm.where(RetailerSubCategoriesRealm.class).equalTo("isNewItem", 1).findAll();

                                if (newItems != null && !newItems.isEmpty()) {
                                    for (RetailerSubCategoriesRealm dbItem : newItems) {
                                        mNewItemsArrayList.add(dbItem.getId());
                                    }
                                }
                            }

                            List<RetailerModel> mRetailerSubCategoriesArrayList = new ArrayList<>();

                            int i = 0;

                            for (RetailerModel item : response.body()) {
                                try {
                                    if (needCheckDateYellowLabel) {
                                        NewLabelHelper.checkDate(activity, item.getLast_flyer_at());
                                        NewLabelHelper.checkDate(activity, item.getLast_item_at());
                                    }
                                } catch (Exception ex) {
                                    LogHelper.e(TAG, ex.toString());
                                }

                                // Default is synced; on the start-activity path it is set back to
                                // 0 below for ids with pending local changes.
                                item.setIsSyncWithApi(1);

                                // indexOf on a List<Integer> with an int id boxes it and matches
                                // by value, so a stored id 42 matches item id 42.
                                if (mNewItemsArrayList.indexOf(item.getId()) > -1) item.setIsNewItem(1);

                                if (mFavoriteRetailerSubCategoriesArrayList.indexOf(item.getId()) > -1)
                                    item.setIsFavorite(1);

                                // On any other caller the item stays synced, so locally unsynced
                                // flags are overwritten with 1 on save.
                                if (!callFrom.equals("FromStartActivity")) {
                                    item.setIsSyncWithApi(1);
                                } else {
                                    if (mFavoriteRetailerSubCategoriesArrayListNotSync.indexOf(item.getId()) > -1)
                                        item.setIsSyncWithApi(0);
                                }
                                // Can mark an item new even when it was not in the local new-item
                                // list, based on its last item time.
                                if (needUpdateYellowLabel) {
                                    if (checkSetNewLabalInFlyer_item(item)) item.setIsNewItem(1);
                                }

                                // Keeps the server order: first item 0, second 1, and so on.
                                item.setPositionNumber(i);
                                i++;
                                item.setIsUpdate(1);
                                mRetailerSubCategoriesArrayList.add(item);

                                // Sum of count_items over all stores; for example 4, 0 and 7 give
                                // 11, which is saved through SpHelper.
                                offersCount = offersCount + item.getCount_items();
                            }

                            SpHelper.setOffersCount(activity, offersCount);

                            // Same save, delete-not-updated, reset order as for categories.
                            rh.addItemsToRetailerSubCategoriesListRealm(mRetailerSubCategoriesArrayList);
                            rh.deleteNotUpdateRetailerSubCategories(activity);
                            rh.setNotUpdateToAllRetailerSubCategories();


                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // drop categories that no longer have any stores
                                    RealmResults<RetailerCategoriesRealm> retailerCategoryList = realm.where(RetailerCategoriesRealm.class).findAll();
                                    if (!retailerCategoryList.isEmpty()) {
                                        // Walks from the last index down so removing a category
                                        // does not shift the indices still to visit.
                                        for (int i = retailerCategoryList.size() - 1; i >= 0; i--) {
                                            RealmResults<RetailerSubCategoriesRealm> storeList = realm.where(RetailerSubCategoriesRealm.class)
                                                    .equalTo("idMainCategories", retailerCategoryList.get(i).getId()).findAll();
                                            // A category is removed only when no stored store has
                                            // its id as idMainCategories.
                                            if (storeList != null && storeList.size() == 0) retailerCategoryList.get(i).removeFromRealm();
                                        }
                                    }
                                    // Posted from inside the transaction after the cleanup loop.
                                    EventBus.getDefault().post(new GlobalEvent(-1, "event_bus_update_search_page_store"));
                                }
                            });


                            // Safe to close here because the Realm results read above were already
                            // copied into Integer lists.
                            realm.close();

                            // Favourites are synced on every caller except the start activity,
                            // which syncs only when loadFavoriteItems is true.
                            if (!callFrom.equals("FromStartActivity") || loadFavoriteItems)
                                favoriteRetailerSyncHelper.syncStoresFromApiToLocalRealm();
                            // Logo preloading starts only after the store rows are saved, since it
                            // reads them back from Realm.
                            if (needLoadLogoStores) preloadStoreLogos();
                            LogHelper.d(TAG, "LoadRetailerSubCategoriesHelper end");
                        } else {
                            LogHelper.d(TAG, "getProductSubCategoriesList response = null idCityLocation= " + idCityLocation);
                        }
                        // Runs after either branch, so a response with an empty body also frees
                        // the next load.
                        isLoadStarted = false;
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogHelper.d(TAG, "loadRetailerSubCategoriesFromAPI = onFailure idCityLocation= " + idCityLocation);
                        LogHelper.e(TAG, t.toString());
                        isLoadStarted = false;
                    }
                });
    }

    /**
     * From the start activity the first step waits 3700 ms and later steps 220 ms; otherwise both
     * are 0.
     */
    private void preloadStoreLogos() {
        if (!needLoadLogoStores) return;
        int delay = 0;
        if (callFrom.equals("FromStartActivity")) {
            delay = 3700;
            delayForImage = 220;
        }

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                RealmHelper rh = new RealmHelper();
                // The list is reloaded from Realm when the delayed step runs, then the chain
                // restarts at index 0.
                mRetailerList = rh.getRetailerSubCategories();
                numberImage = 0;
                loadImage();
            }
        }, delay);
    }

    /**
     * Each call posts one step after delayForImage; the step handles index numberImage, adds one
     * and calls loadImage again until the index reaches the list size. With 3 stores and 220 ms,
     * steps run about 220, 440 and 660 ms after the first call.
     */
    private void loadImage() {
        if (numberImage < 0 || numberImage >= mRetailerList.size()) return;
        try {
            // When this check returns false (memory is low), a step is posted that skips this logo
            // and continues the chain instead of loading it.
            if (!MyPicasso.checkFreeMemoryCleaneCachePicassoBool(activity, null, true)) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The bounds are checked again when the step runs, since the list or index
                        // may have changed in the meantime.
                        if (numberImage < 0 || numberImage >= mRetailerList.size()) return;
                        numberImage++;
                        loadImage();
                    }
                }, delayForImage);
                return;
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (numberImage < 0 || numberImage >= mRetailerList.size()) return;
                RetailerModel imageUrl = mRetailerList.get(numberImage);

                String imageUrlText;
                // The logo URL follows the current app language flag.
                if (AppSettings.curentLanguageIsAr) imageUrlText = imageUrl.getLogo_url_ar();
                else imageUrlText = imageUrl.getLogo_url_en();

                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        // Bitmaps that did not come from Picasso's memory cache are set on a new
                        // ImageView that is not attached to any view.
                        if (loadedFrom != Picasso.LoadedFrom.MEMORY) {
                            new ImageView(activity).setImageBitmap(bitmap);
                        }
                        targets.remove(this);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        targets.remove(this);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                targets.add(target);
                // Queued at low priority so other image requests are served first.
                Picasso.get()
                        .load(imageUrlText)
                        .priority(Picasso.Priority.LOW)
                        .into(target);

                // The index moves on as soon as the request is queued, so the chain does not wait
                // for downloads.
                numberImage = numberImage + 1;
                loadImage();
            }
        }, delayForImage);

    }

    /**
     * Returns true when the item is already new, or when its last item time is later than the
     * stored last-updated time. For example, stored 10:00:00 and item 10:05:00 on the same day
     * gives true and passes the item time to checkDate. Missing or blank values and parse errors
     * return false.
     */
    private boolean checkSetNewLabalInFlyer_item(RetailerModel item) {
        String mLastUpdatedDateTime = null;
        // A failure here leaves the stored time null, which returns false below unless the item is
        // already new.
        try {
            mLastUpdatedDateTime = NewLabelHelper.getLastUpdatedAt(activity);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        try {
            //noinspection IfMayBeConditional
            if (item.getIsNewItem() == 1) return true;
            else {
                // A fixed locale keeps the parser from depending on the device's locale settings.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                if (mLastUpdatedDateTime == null || mLastUpdatedDateTime.trim().length() == 0 || item.getLast_item_at() == null || item.getLast_item_at().trim().length() == 0)
                    return false;

                Date dateLastUpdated = sdf.parse(mLastUpdatedDateTime);
                Date dateFromServer = sdf.parse(item.getLast_item_at());

                // Equal times count as not new.
                if (dateLastUpdated.getTime() >= dateFromServer.getTime()) return false;
                else {
                    NewLabelHelper.checkDate(activity, item.getLast_item_at());
                    return true;
                }
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        return false;
    }

}
