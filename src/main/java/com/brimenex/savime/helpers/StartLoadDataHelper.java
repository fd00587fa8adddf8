/*
 * Downloads the product category tree from the API, mirrors it into Realm and then notifies
 * listeners. startLoad reads the last-updated stamp, queues getProductModelFromApi and creates a
 * LoadRetailerSubCategoriesHelper. Two static flags, shared by all instances, ignore new loads
 * until the pending request's callback clears them. The response callback flattens top-level
 * categories and their children into two lists, marks every row isUpdate=1, upserts them, deletes
 * rows still at 0 because they were absent from the response, and resets the remaining rows to 0
 * for the next sync. It then posts a search-page refresh event and, unless callFrom is
 * FromStartActivity, syncs favorite products.
 */
package com.brimenex.savime.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.ProductCategoriesRealm;
import com.brimenex.savime.database.model.ProductSubCategoriesRealm;
import com.brimenex.savime.model.ProductAllPage;
import com.brimenex.savime.model.ProductModel;
import com.brimenex.savime.model.eventbus.GlobalEvent;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit.Response;

public class StartLoadDataHelper {

    private static final String TAG=StartLoadDataHelper.class.getName();

    /**
     * Created once per instance from the activity; used only after a successful response when
     * callFrom is not FromStartActivity.
     */
    private FavoriteSyncHelper favoriteRetailerSyncHelper;

    private boolean loadFavoriteItems;

    private boolean needLoadLogoStores;
    private boolean needCheckDateYellowLabel;
    private boolean needUpdateYellowLabel;
    /**
     * Compared with the literal FromStartActivity to decide whether favorites are synced after the
     * category update; it is also passed unchanged to LoadRetailerSubCategoriesHelper.
     */
    private String callFrom="";
    /**
     * Last-updated timestamp text from NewLabelHelper, parsed as yyyy-MM-dd HH:mm:ss in
     * checkSetNewLabalInFlyer_Item. It is read again there for each child, so its value can change
     * during a sync.
     */
    String mLastUpdated;
    private Activity activity;
    /**
     * Static, so the guard spans every instance in the process. Both flags are set on entry and
     * cleared only in onResponse or onFailure, so calls made while a request is in flight are
     * ignored.
     */
    private static boolean isStartLoadStarted =false;
    private static boolean isProductLoadStarted =false;

    public StartLoadDataHelper(Activity activity,String callFrom, boolean needLoadLogoStores,boolean needCheckDateYellowLabel,boolean needUpdateYellowLabel, boolean loadFavoriteItems ) {
        this.activity=activity;
        this.callFrom=callFrom;
        this.needLoadLogoStores=needLoadLogoStores;
        this.needCheckDateYellowLabel=needCheckDateYellowLabel;
        this.needUpdateYellowLabel=needUpdateYellowLabel;
        this.loadFavoriteItems = loadFavoriteItems;

        this.favoriteRetailerSyncHelper = new FavoriteSyncHelper(activity);
    }


    public void startLoad(){
        // Returns silently when a load is already running; the caller gets no sign that the call
        // was dropped.
        if(isStartLoadStarted)return;
        isStartLoadStarted =true;

        // Any exception from these steps is logged and swallowed, so startLoad never throws to its
        // caller.
        try {
            mLastUpdated = NewLabelHelper.getLastUpdatedAt(activity);
            getProductModelFromApi();
            // Created right after the category request is queued, not after it completes, so the
            // two loads run side by side; it gets the mLastUpdated value read above.
            new LoadRetailerSubCategoriesHelper(activity,callFrom,needLoadLogoStores,needCheckDateYellowLabel,needUpdateYellowLabel,mLastUpdated,loadFavoriteItems);
        }catch (Exception e){
            LogHelper.e(TAG,e.toString());
        }

    }


    /**
     * Public, with its own guard, so it can also be called directly; a direct call while
     * startLoad's request is pending does nothing.
     */
    public void getProductModelFromApi(){
        if(isProductLoadStarted)return;
        isProductLoadStarted =true;
        LogHelper.d(TAG, "start getProductModelFromApi ");

        // Read inside the callback to decide whether existing new-labels on sub-categories are
        // carried over.
        SharedPreferences sPref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // Country id from SpHelper, called with 1. It is captured once before the request and
        // stamped on every row saved below.
        final int idCountryLocation= SpHelper.getIdCountryLocation(activity, 1);

        ApiService apiService= RetrofitHelper.getService();

        // Performance metric for this endpoint; the result is reported through onMetricResponse or
        // onMetricFailure in the callbacks.
        final HttpMetric metric = Utilits.getMetric("/api/product-categories/all", "GET");

        apiService.getProductModelAll(AppSettings.getAndroidDeviseID(activity))
                .enqueue(new retrofit.Callback<ProductAllPage>() {
                    @Override
                    public void onResponse(final Response<ProductAllPage> response) {
                        LogHelper.d(TAG, "getProductModel = ok ");
                        // Reported before the null checks, with whatever response arrived.
                        Utilits.onMetricResponse(metric,response);
                        // A null response or null body skips all database work, but the guards
                        // below are still cleared.
                        if(response!=null){
                            if(response.body()!=null){
                                LogHelper.d(TAG, "response = "+response.body().toString());
                                final List<ProductModel> lProductCategoriesModel = new ArrayList();
                                final List<ProductModel> lProductSubCategoriesModel = new ArrayList();

                                Realm realmProductCategoriesRealm = Realm.getDefaultInstance();

                                // id подкатегорий, уже помеченных как new, чтобы сохранить метку после обновления
                                final List<Integer> listIdNewSubCategories = new ArrayList<>();
                                // When neither flag is true, listIdNewSubCategories stays empty
                                // and no stored label is carried over; a child can still be
                                // labelled through needUpdateYellowLabel.
                                if (sPref.getBoolean("needNewDotStoreCategoryShow", false)
                                        || sPref.getBoolean("needShowNewDotStoreCategory", false)) {
                                    final RealmResults<ProductSubCategoriesRealm>  resultsSubCatNew = realmProductCategoriesRealm.
                                            where(ProductSubCategoriesRealm.class).
                                            equalTo("isNewItem", 1).findAll();
                                    if (resultsSubCatNew != null && !resultsSubCatNew.isEmpty()) {
                                        ProductSubCategoriesRealm model;
                                        Iterator<ProductSubCategoriesRealm> iteratorResultSubCatReam = resultsSubCatNew.iterator();
                                        while (iteratorResultSubCatReam.hasNext()) {
                                            model = iteratorResultSubCatReam.next();
                                            listIdNewSubCategories.add(model.getId());
                                        }
                                    }
                                }

                                // Flattens a two-level tree. Each parent goes to the category
                                // list, and each child goes to the sub-category list tagged with
                                // its parent's id. For example, 2 parents holding 3 and 4 children
                                // give 2 category rows and 7 sub-category rows.
                                for (ProductModel mainProductModel : response.body().getData()) {
                                    mainProductModel.setIsUpdate(1);
                                    mainProductModel.setCountry_id(idCountryLocation);
                                    lProductCategoriesModel.add(mainProductModel);
                                    for (ProductModel subProductModel : mainProductModel.getChildren()) {
                                        subProductModel.setIsSyncWithApi(1);
                                        try {
                                            // Both the flyer and item timestamps go to
                                            // NewLabelHelper; a failure on one child is logged and
                                            // the loop continues.
                                            if(needCheckDateYellowLabel) {
                                                NewLabelHelper.checkDate(activity, subProductModel.getLast_flyer_at());
                                                NewLabelHelper.checkDate(activity, subProductModel.getLast_item_at());
                                            }
                                        }catch (Exception e){
                                            LogHelper.e(TAG,e.toString());
                                        }

                                        // indexOf compares Integer ids with equals, so a child
                                        // whose id was stored as new is set to isNewItem=1 before
                                        // it is saved.
                                        if (listIdNewSubCategories.indexOf(subProductModel.getId()) > -1) {
                                            subProductModel.setIsNewItem(1);
                                        }
                                        // A child whose last_item_at is later than mLastUpdated is
                                        // also labelled. This loop only ever sets labels to 1 and
                                        // never clears them.
                                        if(needUpdateYellowLabel) {
                                            if (checkSetNewLabalInFlyer_Item(subProductModel)) {
                                                subProductModel.setIsNewItem(1);
                                            }
                                        }
                                        subProductModel.setIdMainCategories(mainProductModel.getId());
                                        // isUpdate=1 marks the row as present in this response;
                                        // the sweep below deletes every row still at 0.
                                        subProductModel.setIsUpdate(1);
                                        subProductModel.setCountry_id(idCountryLocation);
                                        lProductSubCategoriesModel.add(subProductModel);
                                    }
                                }

                                // copyToRealmOrUpdate upserts by primary key, so syncing the same
                                // ids again overwrites rows instead of duplicating them.
                                realmProductCategoriesRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        for (ProductModel productModel : lProductCategoriesModel) {
                                            ProductCategoriesRealm productModelRealm = new ProductCategoriesRealm(productModel);
                                            realm.copyToRealmOrUpdate(productModelRealm);
                                        }
                                    }
                                });

                                // Rows at 0 are those missing from this response, because rows
                                // saved above carry 1 and survivors were reset to 0 after the
                                // previous sync. For example, with stored ids 5, 6 and 7 and a
                                // response holding 5 and 7, id 6 is deleted.
                                final RealmResults<ProductCategoriesRealm> resultsForDelete = realmProductCategoriesRealm.where(ProductCategoriesRealm.class).equalTo("isUpdate",0).findAll();



                                if (resultsForDelete != null && !resultsForDelete.isEmpty()) {
                                    realmProductCategoriesRealm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // clear deletes the matched objects from Realm, which
                                            // is why it runs inside a write transaction.
                                            resultsForDelete.clear();
                                        }
                                    });
                                }

                                // Resetting every surviving row to 0 re-arms the mark for the next
                                // sync; without it the sweep would never find anything to delete.
                                final RealmResults<ProductCategoriesRealm> productCategoriesRealmRealmResults = realmProductCategoriesRealm.where(ProductCategoriesRealm.class).findAll();
                                if (!productCategoriesRealmRealmResults.isEmpty()) {
                                    realmProductCategoriesRealm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            for (int i = 0; i < productCategoriesRealmRealmResults.size(); i++) {
                                                productCategoriesRealmRealmResults.get(i).setIsUpdate(0);
                                                // The results are managed objects, so setIsUpdate
                                                // inside the transaction writes straight to the
                                                // stored row.
                                                realm.copyToRealmOrUpdate(productCategoriesRealmRealmResults.get(i));
                                            }
                                        }
                                    });
                                }

                                // Sub-categories go through the same upsert, sweep and reset,
                                // after the category pass has finished.
                                realmProductCategoriesRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        for (ProductModel productModel : lProductSubCategoriesModel) {
                                            realm.copyToRealmOrUpdate(new ProductSubCategoriesRealm(productModel));
                                        }
                                    }
                                });

                                final RealmResults<ProductSubCategoriesRealm> resultsForDeleteSub = realmProductCategoriesRealm.where(ProductSubCategoriesRealm.class).equalTo("isUpdate",0).findAll();
                                if (resultsForDeleteSub != null && !resultsForDeleteSub.isEmpty()) {
                                    realmProductCategoriesRealm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            resultsForDeleteSub.clear();
                                        }
                                    });
                                }

                                final RealmResults<ProductSubCategoriesRealm> subCategoriesRealms = realmProductCategoriesRealm.where(ProductSubCategoriesRealm.class).findAll();
                                if (!subCategoriesRealms.isEmpty()) {
                                    realmProductCategoriesRealm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            for (int i = 0; i < subCategoriesRealms.size(); i++) {
                                                subCategoriesRealms.get(i).setIsUpdate(0);
                                                realm.copyToRealmOrUpdate(subCategoriesRealms.get(i));
                                            }
                                        }
                                    });
                                }


                                // Closed on this path after every query above has been used,
                                // because managed results cannot be read once their instance is
                                // closed.
                                realmProductCategoriesRealm.close();

                                // new Handler() binds to the looper of the thread running this
                                // callback; the event is posted 1100 ms later with -1 and the
                                // event-name string that listeners match.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus
                                            .getDefault()
                                            .post(
                                                    new GlobalEvent(-1, "event_bus_update_search_page_products")
                                            );
                                    }
                                }, 1100);

                                // Favorites are synced only after categories are stored, and only
                                // when the caller did not pass FromStartActivity.
                                if(!callFrom.equals("FromStartActivity")){
                                    favoriteRetailerSyncHelper.syncProductsFromApiToLocalRealm();
                                }
                            }
                        }else{
                            LogHelper.d(TAG, "getProductModel response = null ");
                        }
                        // Cleared after every completed response, including a null response or
                        // null body, so the next startLoad can proceed.
                        isStartLoadStarted =false;
                        isProductLoadStarted =false;
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        Utilits.onMetricFailure(metric);
                        LogHelper.d(TAG, "getProductModel = onFailure ");
                        LogHelper.e(TAG, t.toString());
                        // A failure clears the same guards and changes no data, so a network error
                        // does not block later attempts.
                        isStartLoadStarted =false;
                        isProductLoadStarted =false;
                    }
                });

    }


    /**
     * Returns true when the child is already marked new, or when its last_item_at is strictly
     * later than the stored last-updated time; blank or unparsable values give false.
     */
    private boolean checkSetNewLabalInFlyer_Item(ProductModel subProductModel){
        try {
            // Read again for each child, so the comparison uses the value stored now rather than
            // the one read in startLoad.
            mLastUpdated = NewLabelHelper.getLastUpdatedAt(activity);
        }catch (Exception e){
            LogHelper.e(TAG,e.toString());
        }
        try {
            if(subProductModel.getIsNewItem()==1)return true;
            // Both strings must match this pattern; a parse failure is caught below and returns
            // false.
            SimpleDateFormat modeDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
            if(mLastUpdated==null ||mLastUpdated.trim().length()==0){
                return false;
            }
            if(subProductModel.getLast_item_at()==null ||subProductModel.getLast_item_at().trim().length()==0){
                return false;
            }
            Date mlastUpdatedDate=modeDateFormat.parse(mLastUpdated);
            Date dateOfServer=modeDateFormat.parse(subProductModel.getLast_item_at());
            // Equal times count as not newer: when the item time equals the stored time, the child
            // gets no label.
            if(mlastUpdatedDate.getTime()>=dateOfServer.getTime()){
                return false;
            }else {
                // Only a newer item time is passed on to NewLabelHelper.checkDate.
                NewLabelHelper.checkDate(activity, subProductModel.getLast_item_at());
                return true;
            }
        }catch (Exception e){
            LogHelper.e(TAG,e.toString());
            return false;
        }
    }
}
