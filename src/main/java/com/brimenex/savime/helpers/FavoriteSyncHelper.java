/*
 * Keeps the device's favorite store and product sub-categories in step between the local Realm
 * database and the remote favorites API, keyed by the Android device id. The push direction,
 * syncFromLocalRealmToApi, selects rows whose isSyncWithApi is 0, sorts them into favorite and
 * non-favorite lists held in fields, and sends POST or DELETE requests whose asynchronous
 * callbacks set isSyncWithApi to 1 once a response with a body arrives. The pull direction fetches
 * the server's favorites for the saved country and marks matching local rows favorite and synced;
 * for stores it also flags inactive rows and deletes suspended or pending ones. Static methods
 * push one store or product change (or a list of store ids) without an instance and mark just
 * those rows. Each request creates a metric before it is enqueued and reports it in whichever
 * callback runs.
 */
package com.brimenex.savime.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.ProductSubCategoriesRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.model.ProductModel;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/**
 * Favorite Sync Helper
 * <p/>
 * задача этого класса, посылать изменения в изработнном, сделанные в офлайн режиме, с локального realm в api
 * и изменения с api принебрежительно принимать в локальный realm.
 */
public class FavoriteSyncHelper {
    /**
     * Canonical class name, shared as the log tag by instance and static methods alike.
     */
    private static final String TAG = FavoriteSyncHelper.class.getCanonicalName();

    /**
     * Editor opened once on sPref in the constructor and exposed publicly; nothing in this class
     * writes through it.
     */
    public SharedPreferences.Editor edSPref;
    //lists for Store synchronizing between Local and Api
    private List<RetailerSubCategoriesRealm> mStoreArrayListIsFavorite = new ArrayList<>();
    /**
     * Stores pending sync with isFavorite other than 1; filled by syncFromLocalRealmToApi and read
     * again by the delete callbacks when their responses arrive.
     */
    private List<RetailerSubCategoriesRealm> mStoreArrayListNotFavorite = new ArrayList<>();
    /**
     * Holds the last GET response list for stores; it is replaced by the response body, not filled
     * item by item.
     */
    private List<RetailerModel> mStoreArrayListFromApi = new ArrayList<>();

    //lists for Products Category synchronizing between Local and Api
    private List<ProductSubCategoriesRealm> mProductArrayListIsFavorite = new ArrayList<>();
    /**
     * Products pending sync that are no longer favorite; the batch DELETE callback reads this
     * field when the response arrives.
     */
    private List<ProductSubCategoriesRealm> mProductArrayListNotFavorite = new ArrayList<>();
    /**
     * Last GET response list for product categories, replaced wholesale by each response body.
     */
    private List<ProductModel> mProductArrayListFromApi = new ArrayList<>();
    private SharedPreferences sPref;
    /**
     * Country id used to scope both GET requests; it is read from preferences only in the
     * constructor.
     */
    private int idCountryLocation;

    private Context context;

    /**
     * Retrofit service obtained once per instance; the static methods fetch their own.
     */
    private ApiService service;


    /**
     * Reads the saved country once, so a country saved later is not seen by this instance until a
     * new helper is built.
     */
    public FavoriteSyncHelper(Context context) {
        this.context = context;

        service = RetrofitHelper.getService();

        //check savedCountryId
        this.sPref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        this.edSPref = sPref.edit();
        // Falls back to country 1 when no country id has been saved.
        idCountryLocation = sPref.getInt("idCountryLocation", 1);
    }

    //Синхронизация с лоакального раелма на api
    public void syncFromLocalRealmToApi() {
        // One Realm instance serves both queries below; the rows it returns are managed objects
        // that the list fields keep so the callbacks can update them later.
        Realm realm = Realm.getDefaultInstance();
        // СТОРЫ: Берем все подкатегории магазинов с локального Релама с  "isSyncWithApi == 0"
        //  т.е не Синхронизированные с Api
        //далие разделяем их на DeleteList(!isFavorite) и PostList(isFavorite)
        try {
            // Cleared first so rows gathered by an earlier run are not sent again.
            mStoreArrayListIsFavorite.clear();
            mStoreArrayListNotFavorite.clear();

            // isSyncWithApi 0 marks a local change the server has not yet confirmed; every
            // successful callback in this class sets it to 1.
            RealmResults<RetailerSubCategoriesRealm> sectionRealmList = realm.where(RetailerSubCategoriesRealm.class)
                    .equalTo("isSyncWithApi", 0)
                    .findAll();

            // findAll returns an empty result rather than null when nothing matches; with no
            // pending rows neither the POST nor the DELETE is made.
            if (sectionRealmList != null && !sectionRealmList.isEmpty()) {
                for (RetailerSubCategoriesRealm store : sectionRealmList) {
                    // Any value other than 1 counts as not favorite and goes to the delete list.
                    // Example: three pending rows with isFavorite 1, 0 and 1 give two ids for one
                    // POST and one id for deletion.
                    if (store.getIsFavorite() == 1) {
                        mStoreArrayListIsFavorite.add(store);
                    } else
                        mStoreArrayListNotFavorite.add(store);
                }
                //Посылаем изменения в API и в случае положительного ответа переключаем поле isSyncWithApi=1
                postStoreToAPI();
                //удаляем сторы из API

                deleteStoreFromApi();
            }
        } catch (Exception e) {
            // Stores and products have separate try blocks, so an exception in the store section
            // still lets the product section run.
            LogHelper.e(TAG, e.toString());
        }

        // ПРОДУКТЫ: Берем все подкатегории продуктов  с локального Релама с  "isSyncWithApi == 0" т.е не Синхронизированные с Api
        //далие разделяем их на DeleteList(!isFavorite) и PostList(isFavorite)
        try {
            // Same clearing as for stores, so only rows pending in this run are sent.
            mProductArrayListIsFavorite.clear();
            mProductArrayListNotFavorite.clear();

            // Same selection rule as for stores: only rows the server has not confirmed.
            RealmResults<ProductSubCategoriesRealm> sectionRealmList = realm.where(ProductSubCategoriesRealm.class)
                    .equalTo("isSyncWithApi", 0)
                    .findAll();

            if (sectionRealmList != null && !sectionRealmList.isEmpty()) {
                for (ProductSubCategoriesRealm product : sectionRealmList) {
                    // As with stores, 1 means post and any other value means delete.
                    if (product.getIsFavorite() == 1) {
                        mProductArrayListIsFavorite.add(product);
                    } else
                        mProductArrayListNotFavorite.add(product);
                }
                //Посылаем изменения в API и в случае положительного ответа переключаем поле isSyncWithApi=1
                postProductsToAPI();

                //удаляем продукты из API
                deleteProductsFromApi();
            }
        } catch (Exception e) {
            // Logged only; rows that failed here keep isSyncWithApi 0 and are selected again by
            // the next push.
            LogHelper.e(TAG, e.toString());
        }
    }

    //Синхронизация с api на лоакальный раелм
    public void syncStoresFromApiToLocalRealm() {
        // Pull for stores: the server's list is treated as additive, so local favorites missing
        // from the response are never unmarked here.
        LogHelper.d(TAG, "start getFavoriteStoreFromApiAndUpdateInRealm");
        LogHelper.d(TAG, "savedCountryId=" + idCountryLocation);
        // After an earlier pull this field holds that response's list, which this clear empties.
        mStoreArrayListFromApi.clear();

        // The GET is scoped by the saved country id and the device id; the metric is passed to
        // Utilits in whichever callback runs.
        final HttpMetric metric = Utilits.getMetric("/api/favorite-stores", "GET");
        //API возвращает Сторы согласно нашему сохраненному idCountryLocation
        service.getFavoriteStore(idCountryLocation, AppSettings.getAndroidDeviseID(context))
                .enqueue(new Callback<List<RetailerModel>>() {
                    @Override
                    public void onResponse(Response<List<RetailerModel>> response) {
                        LogHelper.d(TAG, "getFavoriteStore data received ");
                        Utilits.onMetricResponse(metric, response);
                        try {
                            // Each missing-data branch only logs, leaving Realm unchanged.
                            if (response != null) {
                                if (response.body() != null) {
                                    mStoreArrayListFromApi.clear();
                                    // The body list replaces the field outright; the clear just
                                    // above only empties the previous list object.
                                    mStoreArrayListFromApi = response.body();
                                    LogHelper.d(TAG, "getFavoriteStore response = " + response.body().toString());
                                    // A separate Realm instance is opened inside the callback and
                                    // released by the finally below.
                                    final Realm realm = Realm.getDefaultInstance();
                                    try {
                                    //для всех RetailerModel меняем поле isFavorite на 1 в локальной базе
                                    for (final RetailerModel retailerModel : mStoreArrayListFromApi) {
                                        LogHelper.d(TAG, "getFavoriteStore RetailerModel id " + retailerModel.getId());
                                        LogHelper.d(TAG, "getFavoriteStore RetailerModel name " + retailerModel.getName_en());
                                        //далие отправляем в реалм
                                        final RetailerSubCategoriesRealm retailerSubCategoriesRealm = realm.where(RetailerSubCategoriesRealm.class).equalTo("id", retailerModel.getId()).findFirst();
                                        // Retailers with no local row of that id are skipped
                                        // without a write.
                                        if (retailerSubCategoriesRealm != null) {
                                            // A row already favorite and not inactive is left
                                            // alone, so no transaction runs; a row with isFavorite
                                            // 0, or any row the API reports as inactive, gets one.
                                            // A null status throws here, which ends the loop in
                                            // the outer catch after the finally closes the
                                            // instance.
                                            if (retailerSubCategoriesRealm.getIsFavorite() != 1 || retailerModel.getStatus().equalsIgnoreCase("inactive")) {
                                                realm.executeTransaction(new Realm.Transaction() {
                                                    @Override
                                                    public void execute(Realm realmdf) {
                                                        // The inactive test is made again inside the
                                                        // transaction so favorite-only updates leave
                                                        // position and status untouched.
                                                        if (retailerModel.getStatus().equalsIgnoreCase("inactive")) {
                                                            int position = retailerModel.getPositionNumber();
                                                            // The position comes from the API model, not the
                                                            // local row. Example: an inactive retailer reported
                                                            // with positionNumber 12 is stored with 300012.
                                                            retailerSubCategoriesRealm.setPositionNumber(position + 300000);
                                                            retailerSubCategoriesRealm.setStatus("inactive");
                                                        }
                                                        // Setting synced along with favorite keeps the next
                                                        // push from sending this server-sourced change back
                                                        // as a POST.
                                                        retailerSubCategoriesRealm.setIsFavorite(1);
                                                        retailerSubCategoriesRealm.setIsSyncWithApi(1);
                                                        realm.copyToRealmOrUpdate(retailerSubCategoriesRealm);
                                                    }
                                                });
                                            }
                                        }
                                    }

                                    // сторы со статусом "suspended" или "pending" удаляем из базы
                                    final RealmResults<RetailerSubCategoriesRealm> sectionsRealms = realm.where(RetailerSubCategoriesRealm.class)
                                            .equalTo("status", "suspended")
                                            .or()
                                            .equalTo("status", "pending")
                                            .findAll();

                                    // This cleanup runs after the favorites loop and over the
                                    // whole table, not only the rows named in the response.
                                    if (sectionsRealms != null && !sectionsRealms.isEmpty()) {
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // Clearing the RealmResults inside a transaction
                                                // deletes every matched row from the database,
                                                // favorite or not.
                                                sectionsRealms.clear();
                                            }
                                        });
                                    } else
                                        LogHelper.d(TAG, "SUSPENDED = 0");
                                    } finally {
                                        // Runs even when a write throws, so the instance is
                                        // released before the exception reaches the outer catch.
                                        realm.close();
                                    }


                                } else
                                    LogHelper.d(TAG, "getFavoriteStore response.body() == null ");
                            } else
                                LogHelper.d(TAG, "getFavoriteStore response == null ");
                        } catch (Exception e) {
                            // Any exception in the response handling is logged only; writes
                            // already committed by earlier per-row transactions stay.
                            LogHelper.e(TAG, e.toString());
                        }
                        LogHelper.d(TAG, "END  getFavoriteStore() ");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Network or conversion failures only log; no local row changes and
                        // nothing is retried here.
                        Utilits.onMetricFailure(metric);
                        LogHelper.e(TAG, t.toString());
                        LogHelper.e(TAG, "getFavoriteStore onFailure ");
                    }
                });
    }

    //Посылаем Сторы в API
    private void postStoreToAPI() {
        // Posts every pending favorite store id in one request and marks those rows synced on
        // success.
        LogHelper.d(TAG, "start postStoreToAPI");

        // Nothing to post: returns before a metric or request is created.
        if (mStoreArrayListIsFavorite.size() == 0) {
            return;
        }
        //создаем список ID
        List<Integer> lStoreId = new ArrayList<>();
        // Only the ids are sent, wrapped in a RetailerModel built from the id list.
        for (RetailerSubCategoriesRealm store : mStoreArrayListIsFavorite) {
            lStoreId.add(store.getId());
            LogHelper.d(TAG, "postStoreToAPI lStoreId = " + store.getId());
        }

        // Metric for this POST; it is reported in either callback below.
        final HttpMetric metric = Utilits.getMetric("/api/favorite-stores", "POST");
        //посылаем этот список в API наш AndroidId
        LogHelper.d(TAG, "postStoreToAPI ANDROID_DEVISE_ID = " + AppSettings.getAndroidDeviseID(context));
        // The device id names whose favorites are being set on the server.
        service.postFavoriteStore(AppSettings.getAndroidDeviseID(context), new RetailerModel(lStoreId))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        Utilits.onMetricResponse(metric, response);
                        try {
                            LogHelper.d(TAG, "postStoreToAPI onResponse = ok");

                            if (response != null) {
                                LogHelper.d(TAG, "postStoreToAPI onResponse = " + response.toString());
                                // Retrofit leaves body() null for an error status, so only a
                                // successful response with content reaches the marking step;
                                // otherwise the rows keep isSyncWithApi 0 for the next push.
                                if (response.body() != null) {
                                    LogHelper.d(TAG, "postStoreToAPI response = " + response.body());
                                    LogHelper.d(TAG, "postStoreToAPI response code= " + response.code());
                                    //Если все окей, то проходимся по всем mStoreArrayListIsFavorite
                                    // и переключаем isSyncWithApi в 1
                                    final Realm realm = Realm.getDefaultInstance();
                                    try {
                                    // The field is read when the response arrives, not copied when
                                    // the request was sent, so a later syncFromLocalRealmToApi
                                    // that clears and refills it changes which rows are marked.
                                    // Each row commits in its own transaction, so an exception
                                    // stops partway with earlier rows already marked.
                                    for (final RetailerSubCategoriesRealm r : mStoreArrayListIsFavorite) {
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realmdf) {
                                                LogHelper.d(TAG, "postStoreToAPI RetailerSubCategoriesRealm = " + r.getId());
                                                LogHelper.d(TAG, "postStoreToAPI RetailerSubCategoriesRealm = " + r.getName_en());
                                                LogHelper.d(TAG, "postStoreToAPI RetailerSubCategoriesRealm getIsSyncWithApi = " + r.getIsSyncWithApi());
                                                // Marking synced stops the next push from posting
                                                // the same id again.
                                                r.setIsSyncWithApi(1);
                                                realm.copyToRealmOrUpdate(r);
                                            }
                                        });
                                    }
                                    } finally {
                                        // Released in finally so an exception from a transaction
                                        // does not leave this instance open.
                                        realm.close();
                                    }
                                } else
                                    LogHelper.e(TAG, "postStoreToAPI response.body() response = null");
                            } else
                                LogHelper.e(TAG, "postStoreToAPI response = null");
                        } catch (Exception e) {
                            LogHelper.e(TAG, "postStoreToAPI = " + e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure no row is marked, so these stores are retried by the next
                        // push.
                        Utilits.onMetricFailure(metric);
                        LogHelper.e(TAG, "postStoreToAPI = onFailure " + t.toString());
                    }
                });
    }

    //Удаление Сторов из Арі
    private void deleteStoreFromApi() {
        // Removes non-favorite stores from the server one id at a time.
        LogHelper.d(TAG, "start deleteStoreFromApi");
        // Nothing to delete: no request is made.
        if (mStoreArrayListNotFavorite.size() == 0) {
            return;
        }
        for (RetailerSubCategoriesRealm store : mStoreArrayListNotFavorite) {
            // One DELETE per store through the static single-id method; each marks only its own
            // row when its response has a body, so a partial failure leaves just the failed ids
            // unsynced.
            deleteFavoriteStoreFromAPI(store.getId(), AppSettings.getAndroidDeviseID(context));
        }
    }

    /**
     * Batch alternative to deleteStoreFromApi that sends all non-favorite store ids in one DELETE.
     * Unlike deleteProductsFromApi, its callback marks every listed row whenever the response
     * object is non-null, with or without a body.
     */
    private void deleteStoreFromApi_() {
        LogHelper.d(TAG, "start deleteStoreFromApi");
        if (mStoreArrayListNotFavorite.size() == 0) {
            return;
        }
        ArrayList<Integer> lStoreIdList = new ArrayList<>();

        for (RetailerSubCategoriesRealm store : mStoreArrayListNotFavorite) {
            lStoreIdList.add(store.getId());
        }
        // Logs the whole id list that is about to be sent.
        LogHelper.d(TAG, "deleteStoreFromApi lStoreIdList=" + lStoreIdList.toString());

        final HttpMetric metric = Utilits.getMetric("/api/favorite-stores", "DELETE");
        // One request carries the full id list for this device.
        service.deleteFavoriteStoreList(AppSettings.getAndroidDeviseID(context), lStoreIdList)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        //notify metric of response
                        Utilits.onMetricResponse(metric, response);
                        try {
                            LogHelper.d(TAG, "deleteStoreFromApi onResponse = ok");
                            // Only the response object is checked here, not the body or the status
                            // code, before rows are marked.
                            if (response != null) {
                                if (response.body() != null)
                                    LogHelper.d(TAG, "deleteStoreFromApi response = " + response.body());
                                LogHelper.d(TAG, "deleteStoreFromApi response.code() = " + response.code());
                                //Если все окей, то проходимся по всем mStoreArrayListNotFavorite
                                // и переключаем isSyncWithApi в 1
                                Realm realm = Realm.getDefaultInstance();
                                // All rows are marked in a single transaction, so an exception
                                // inside it commits none of them.
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Reads the list field as it stands when the response
                                        // arrives.
                                        for (RetailerSubCategoriesRealm r : mStoreArrayListNotFavorite) {
                                            r.setIsSyncWithApi(1);
                                            realm.copyToRealmOrUpdate(r);
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //notify metric of failure
                        Utilits.onMetricFailure(metric);
                        LogHelper.e(TAG, "deleteStoreFromApi onFailure printStackTrace = " + t.toString());
                    }
                });
    }

    //-------PRODUCTS-----------
    //Синхронизация с api на лоакальный раелм
    public void syncProductsFromApiToLocalRealm() {
        // Pull for product categories: same request shape as the store pull, but without status
        // handling or deletion.
        LogHelper.d(TAG, "start syncProductsFromApiToLocalRealm");
        LogHelper.d(TAG, "savedCountryId=" + idCountryLocation);
        // Empties whatever list the previous response left in this field.
        mProductArrayListFromApi.clear();

        // The GET is scoped by the saved country id and the device id.
        final HttpMetric metric = Utilits.getMetric("/api/favorite-categories", "GET");
        //API возвращает Продукты согласно нашему сохраненному idCountryLocation
        service.getFavoriteCategories(idCountryLocation, AppSettings.getAndroidDeviseID(context))
                .enqueue(new Callback<List<ProductModel>>() {
                    @Override
                    public void onResponse(Response<List<ProductModel>> response) {
                        LogHelper.d(TAG, "getFavoriteProducts data received ");
                        Utilits.onMetricResponse(metric, response);
                        try {
                            if (response != null) {
                                if (response.body() != null) {
                                    mProductArrayListFromApi.clear();
                                    // Replaced by the body list; the clear before it only affects
                                    // the old list object.
                                    mProductArrayListFromApi = response.body();
                                    LogHelper.d(TAG, "getFavoriteProducts response = " + response.body().toString());
                                    final Realm realm = Realm.getDefaultInstance();
                                    try {
                                    //для всех PRODUCTS меняем поле isFavorite на 1 в локальной базе
                                    for (final ProductModel productModel : mProductArrayListFromApi) {
                                        LogHelper.d(TAG, "getFavoriteProducts ProductModel id " + productModel.getId());
                                        LogHelper.d(TAG, "getFavoriteProducts ProductModel name " + productModel.getName_en());
                                        //далие отправляем в реалм
                                        final ProductSubCategoriesRealm productSubCategoriesRealm = realm.where(ProductSubCategoriesRealm.class).equalTo("id", productModel.getId()).findFirst();
                                        // Only rows that exist locally and are not yet favorite
                                        // get a write; local favorites absent from the response
                                        // are left as they are.
                                        if (productSubCategoriesRealm != null && productSubCategoriesRealm.getIsFavorite() != 1) {
                                            realm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    // Favorite and synced are set together so the next
                                                    // push does not echo this change back to the server.
                                                    productSubCategoriesRealm.setIsFavorite(1);
                                                    productSubCategoriesRealm.setIsSyncWithApi(1);
                                                    realm.copyToRealmOrUpdate(productSubCategoriesRealm);
                                                }
                                            });
                                        }
                                    }
                                    } finally {
                                        // Released in finally even when a transaction throws.
                                        realm.close();
                                    }
                                } else
                                    LogHelper.d(TAG, "getFavoriteProducts response.body() == null ");
                            } else
                                LogHelper.d(TAG, "getFavoriteProducts response == null ");
                        } catch (Exception e) {
                            // Logged only; writes already committed for earlier products stay.
                            LogHelper.e(TAG, e.toString());
                        }
                        LogHelper.d(TAG, "END  getFavoriteProducts() ");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failure only logs; local rows stay unchanged.
                        Utilits.onMetricFailure(metric);
                        LogHelper.e(TAG, t.toString());
                        LogHelper.e(TAG, "getFavoriteProducts onFailure ");
                    }
                });
    }

    //Посылаем Товары в API
    private void postProductsToAPI() {
        // Posts every pending favorite product id in one request and marks those rows synced on
        // success.
        LogHelper.d(TAG, "start postProductsToAPI");

        // Nothing to post: returns before a metric or request is created.
        if (mProductArrayListIsFavorite.size() == 0) {
            return;
        }
        //создаем список ID
        List<Integer> productIds = new ArrayList<>();
        // Collects ids only; the server gets them wrapped in a ProductModel.
        for (ProductSubCategoriesRealm product : mProductArrayListIsFavorite) {
            productIds.add(product.getId());
            LogHelper.d(TAG, "postProductsToAPI productIds = " + product.getId());
        }

        final HttpMetric metric = Utilits.getMetric("/api/favorite-categories", "POST");
        //посылаем этот список в API наш AndroidId
        LogHelper.d(TAG, "postProductsToAPI ANDROID_DEVISE_ID = " + AppSettings.getAndroidDeviseID(context));
        // Same device-keyed POST pattern as postStoreToAPI, against the categories endpoint.
        service.postFavoriteCategories(AppSettings.getAndroidDeviseID(context), new ProductModel(productIds))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        Utilits.onMetricResponse(metric, response);
                        try {
                            LogHelper.d(TAG, "postProductsToAPI onResponse = ok");

                            if (response != null) {
                                LogHelper.d(TAG, "postProductsToAPI onResponse = " + response.toString());
                                // A null body covers error statuses too, so rows are marked only
                                // after a successful response with content.
                                if (response.body() != null) {
                                    LogHelper.d(TAG, "postProductsToAPI response = " + response.body());
                                    LogHelper.d(TAG, "postProductsToAPI response code= " + response.code());
                                    //Если все окей, то проходимся по всем ProductArrayListIsFavorite
                                    // и переключаем isSyncWithApi в 1
                                    final Realm realm = Realm.getDefaultInstance();
                                    try {
                                    // The field is read when the response arrives; each row
                                    // commits separately, so an exception leaves earlier rows
                                    // marked and later ones pending.
                                    for (final ProductSubCategoriesRealm p : mProductArrayListIsFavorite) {
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                LogHelper.d(TAG, "postProductsToAPI ProductsSubCategoriesRealm = " + p.getId());
                                                LogHelper.d(TAG, "postProductsToAPI ProductsSubCategoriesRealm = " + p.getName_en());
                                                LogHelper.d(TAG, "postProductsToAPI ProductsSubCategoriesRealm getIsSyncWithApi = " + p.getIsSyncWithApi());
                                                // Once synced, the row is no longer selected by the
                                                // next push.
                                                p.setIsSyncWithApi(1);
                                                realm.copyToRealmOrUpdate(p);
                                            }
                                        });
                                    }
                                    } finally {
                                        // Released in finally so a failing transaction cannot
                                        // leave the instance open.
                                        realm.close();
                                    }
                                } else
                                    LogHelper.e(TAG, "postProductsToAPI response.body() response = null");
                            } else
                                LogHelper.e(TAG, "postProductsToAPI response = null");
                        } catch (Exception e) {
                            LogHelper.e(TAG, "postProductsToAPI = " + e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure no row is marked, so these products are retried by the next
                        // push.
                        Utilits.onMetricFailure(metric);
                        LogHelper.e(TAG, "postProductsToAPI = onFailure " + t.toString());
                    }
                });
    }

    //Удаление Продуктов из Арі
    private void deleteProductsFromApi() {
        // Removes non-favorite products from the server in a single batch.
        LogHelper.d(TAG, "start deleteProductsFromApi");
        // Nothing to delete: no request is made.
        if (mProductArrayListNotFavorite.size() == 0) {
            return;
        }
        // Unlike the store push, all non-favorite product ids go into one DELETE request.
        ArrayList<Integer> lProductsIdList = new ArrayList<>();

        for (ProductSubCategoriesRealm product : mProductArrayListNotFavorite) {
            lProductsIdList.add(product.getId());
        }
        LogHelper.d(TAG, "deleteProductsFromApi lProductsIdList=" + lProductsIdList.toString());

        final HttpMetric metric = Utilits.getMetric("/api/favorite-categories", "DELETE");
        // The metric and request share the categories endpoint used by the product POST.
        service.deleteFavoriteCategoriesList(AppSettings.getAndroidDeviseID(context), lProductsIdList)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        //notify metric of response
                        Utilits.onMetricResponse(metric, response);
                        try {
                            LogHelper.d(TAG, "deleteProductsFromApi onResponse = ok");
                            if (response != null) {
                                if (response.body() != null)
                                    LogHelper.d(TAG, "deleteProductsFromApi response = " + response.body());
                                LogHelper.d(TAG, "deleteProductsFromApi response.code() = " + response.code());
                                //Если все окей, то проходимся по всем ProductArrayListNotFavorite
                                // и переключаем isSyncWithApi в 1
                                // Only a response with a body marks the rows in the batch synced.
                                // All rows share one transaction, so an exception leaves none of
                                // them marked.
                                if (response.body() != null) {
                                    // Opened only after the body check and closed in the finally,
                                    // even when the transaction throws.
                                    Realm realm = Realm.getDefaultInstance();
                                    try {
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // Reads the list field as it stands when the
                                                // response arrives, not when the request was sent.
                                                for (ProductSubCategoriesRealm p : mProductArrayListNotFavorite) {
                                                    p.setIsSyncWithApi(1);
                                                    realm.copyToRealmOrUpdate(p);
                                                }
                                            }
                                        });
                                    } finally {
                                        realm.close();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //notify metric of failure
                        Utilits.onMetricFailure(metric);
                        // Failure leaves every listed product with isSyncWithApi 0 for the next
                        // push.
                        LogHelper.e(TAG, "deleteProductsFromApi onFailure printStackTrace = " + t.toString());
                    }
                });
    }

    //=========================================

    //отправка избранного магазина
    public static void postFavoriteStoreToAPI(int storeId, String android_devise_ID) {
        // Single-store entry point that needs no instance.
        List<Integer> list = new ArrayList<>();
        list.add(storeId);
        // Wraps the id in a one-element list and delegates, so single and batch posts share one
        // callback path.
        postFavoriteStoreToAPI_(list, android_devise_ID);
    }

    /**
     * Posts the given store ids for the device and, on a response with a body, marks each matching
     * local row synced.
     */
    public static void postFavoriteStoreToAPI_(final List<Integer> lStoreIdList, String android_devise_ID) {
        // The whole id list is logged, since this method also serves batch posts.
        LogHelper.d(TAG, "start postFavoriteStoreToAPI");
        LogHelper.d(TAG, "postFavoriteStoreToAPI storeId = " + lStoreIdList);
        // Static methods obtain the service themselves because they have no instance.
        ApiService service = RetrofitHelper.getService();
        final HttpMetric metric = Utilits.getMetric("/api/favorite-stores", "POST");
        // Only the ids and the device id are sent; the local isFavorite value is never touched on
        // this path.
        service.postFavoriteStore(android_devise_ID, new RetailerModel(lStoreIdList))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        //notify metric of response
                        Utilits.onMetricResponse(metric, response);
                        try {
                            LogHelper.d(TAG, "postFavoriteStoreToAPI onResponse = ok");
                            if (response != null) {
                                if (response.body() != null)
                                    LogHelper.d(TAG, "postFavoriteStoreToAPI response = " + response.body());
                                LogHelper.d(TAG, "postFavoriteStoreToAPI response.code() = " + response.code());
                                // Only a response with a body marks every posted id synced. Ids
                                // with no local row are skipped by the helper.
                                if (response.body() != null)
                                    for (Integer storeId : lStoreIdList) {
                                        // Each id gets its own lookup, transaction and Realm open
                                        // and close inside the helper.
                                        setRetailerSubCategoriesRealmSyncStatus(storeId);
                                    }
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //notify metric of failure
                        Utilits.onMetricFailure(metric);
                        // Failure only logs, leaving the posted ids unsynced for the next push.
                        LogHelper.e(TAG, "postFavoriteStoreToAPI = onFailure");
                        LogHelper.e(TAG, "postFavoriteStoreToAPI onFailure = " + t.toString());
                    }
                });
    }

    //удаление избранного магазина
    public static void deleteFavoriteStoreFromAPI(final int storeId, String android_devise_ID) {
        // Deletes a single favorite store on the server and marks its row synced when the response
        // has a body.
        LogHelper.d(TAG, "start deleteFavoriteStoreFromAPI");
        LogHelper.d(TAG, "deleteFavoriteStoreFromAPI storeId = " + storeId);
        ArrayList<Integer> lStoreIdList = new ArrayList<>();
        // The delete endpoint takes a list, so the single id is wrapped.
        lStoreIdList.add(storeId);
        ApiService service = RetrofitHelper.getService();
        final HttpMetric metric = Utilits.getMetric("/api/favorite-stores", "DELETE");
        // Same endpoint and metric name as the batch store delete.
        service.deleteFavoriteStoreList(android_devise_ID, lStoreIdList)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        //notify metric of response
                        Utilits.onMetricResponse(metric, response);
                        try {
                            LogHelper.d(TAG, "deleteFavoriteStoreFromAPI onResponse = ok");
                            if (response != null) {
                                // With a body the row is marked synced; otherwise it keeps 0 and
                                // is retried by the next push.
                                if (response.body() != null)
                                    setRetailerSubCategoriesRealmSyncStatus(storeId);
                            }
                        } catch (Exception e) {
                            // Exceptions from the marking helper land here and are logged only.
                            LogHelper.e(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //notify metric of failure
                        Utilits.onMetricFailure(metric);
                        LogHelper.e(TAG, "deleteFavoriteStoreFromAPI = onFailure "  + t.toString());
                    }
                });
    }

    /**
     * Sets isSyncWithApi to 1 on the row with this id, and does nothing when no row matches.
     * Exceptions from the query or transaction pass up to the calling callback's catch after the
     * finally has closed the instance.
     */
    private static void setRetailerSubCategoriesRealmSyncStatus(int storeId) {
        final Realm mRealm = Realm.getDefaultInstance();
        try {
        // Looks the row up by id in a fresh instance rather than reusing any held object.
        final RealmResults<RetailerSubCategoriesRealm> sectionsRealms = mRealm.where(RetailerSubCategoriesRealm.class)
                .equalTo("id", storeId)
                .findAll();
        // An empty result means the store is not stored locally, so no transaction is opened.
        if (sectionsRealms != null && !sectionsRealms.isEmpty()) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Only the first match is marked; with duplicate ids the others keep their
                    // value.
                    RetailerSubCategoriesRealm sectionsRealms2 = sectionsRealms.get(0);
                    sectionsRealms2.setIsSyncWithApi(1);
                    mRealm.copyToRealmOrUpdate(sectionsRealms2);
                }
            });
        }
        } finally {
            // Released even when the transaction throws.
            mRealm.close();
        }
    }

    //=========================================
    //отправка избранного продукта
    public static void postFavoriteProdToAPI(final int productId, String android_devise_ID) {
        // Posts a single favorite product and marks its row synced on a response with a body.
        LogHelper.d(TAG, "start postFavoriteProdToAPI");
        LogHelper.d(TAG, "postFavoriteProdToAPI productId = " + productId);
        List<Integer> productsIdList = new ArrayList<>();
        // The categories endpoint takes a list, so the single id is wrapped.
        productsIdList.add(productId);

        ApiService service = RetrofitHelper.getService();

        final HttpMetric metric = Utilits.getMetric("/api/favorite-categories", "POST");
        // Only the ids and the device id are sent; local favorite state is not changed here.
        service.postFavoriteCategories(android_devise_ID, new ProductModel(productsIdList))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        //notify metric of response
                        Utilits.onMetricResponse(metric, response);
                        try {
                            LogHelper.d(TAG, "postFavoriteProdToAPI onResponse = ok");
                            if (response != null) {
                                if (response.body() != null)
                                    LogHelper.d(TAG, "postFavoriteProdToAPI response = " + response.body());
                                LogHelper.d(TAG, "postFavoriteProdToAPI response.code() = " + response.code());

                                // Only a response with a body marks the product synced.
                                if (response.body() != null)
                                    setProdSubCategoriesRealmSyncStatus(productId);

                            }
                        } catch (Exception e) {
                            // Logged only; a failure in the marking helper is already caught
                            // inside it.
                            LogHelper.e(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //notify metric of failure
                        Utilits.onMetricFailure(metric);
                        // Failure only logs, leaving the product unsynced for the next push.
                        LogHelper.e(TAG, "postFavoriteProdToAPI = onFailure");
                        LogHelper.e(TAG, t.toString());
                    }
                });
    }

    //удаление избранного продукта
    public static void deleteFavoriteProdFromAPI(final int productId, String android_devise_ID) {
        // Deletes a single favorite product on the server and marks its row synced when the
        // response has a body.
        LogHelper.d(TAG, "start deleteFavoriteProdFromAPI");
        LogHelper.d(TAG, "deleteFavoriteProdFromAPI productId = " + productId);
        ArrayList<Integer> productIdList = new ArrayList<>();
        // Wrapped in a list because the delete endpoint takes several ids.
        productIdList.add(productId);
        ApiService service = RetrofitHelper.getService();
        final HttpMetric metric = Utilits.getMetric("/api/favorite-categories", "DELETE");
        // Same endpoint as the batch product delete.
        service.deleteFavoriteCategoriesList(android_devise_ID, productIdList)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        //notify metric of response
                        Utilits.onMetricResponse(metric, response);
                        try {
                            LogHelper.d(TAG, "deleteFavoriteProdFromAPI onResponse = ok");
                            if (response != null) {
                                // Without a body the row keeps isSyncWithApi 0 and is picked up by
                                // the next push.
                                if (response.body() != null)
                                    setProdSubCategoriesRealmSyncStatus(productId);
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //notify metric of failure
                        Utilits.onMetricFailure(metric);
                        // Failure only logs; the local row is left unchanged.
                        LogHelper.e(TAG, "deleteFavoriteProdFromAPI = onFailure " + t.toString());
                    }
                });
    }

    /**
     * Same as the store helper, but it catches and logs its own exceptions, so a failure never
     * reaches the calling callback.
     */
    private static void setProdSubCategoriesRealmSyncStatus(int productId) {
        try {
            // A fresh instance is opened for each id and closed in the inner finally.
            final Realm mRealm = Realm.getDefaultInstance();
            try {
            final RealmResults<ProductSubCategoriesRealm> sectionsRealms = mRealm.where(ProductSubCategoriesRealm.class)
                    .equalTo("id", productId)
                    .findAll();
            // No matching row means no transaction and no change.
            if (sectionsRealms != null && !sectionsRealms.isEmpty()) {
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Only the first row with this id is marked.
                        ProductSubCategoriesRealm sectionsRealms2 = sectionsRealms.get(0);
                        sectionsRealms2.setIsSyncWithApi(1);
                        mRealm.copyToRealmOrUpdate(sectionsRealms2);
                    }
                });
            }
            } finally {
                // Runs before the outer catch, so the instance is released even when the
                // transaction throws.
                mRealm.close();
            }
        } catch (Exception e) {
            // Any exception from opening the instance, the query or the write ends here and is
            // logged only.
            LogHelper.e(TAG, e.toString());
        }
    }
}
