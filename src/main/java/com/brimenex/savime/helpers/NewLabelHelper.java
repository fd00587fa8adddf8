/*
 * Tracks what the user has not yet seen, using two timestamp strings, two counters and a
 * first-time search-label flag in shared preferences, plus an isNewItem flag on Realm subcategory
 * rows. updateFromBackground ties these together. It stamps the current formatted time into both
 * timestamps, resets the counters and the flag, clears isNewItem on every retailer and product
 * subcategory row, and posts EventBus events so screens reload. The per-id methods clear a single
 * row's flag. Each Realm method opens the default instance and closes it in a finally block.
 */
package com.brimenex.savime.helpers;

import android.content.Context;

import com.brimenex.savime.database.model.ProductSubCategoriesRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.model.eventbus.GlobalEvent;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class NewLabelHelper {

    private static final String TAG = NewLabelHelper.class.getName();

    /**
     * Created eagerly; every other member is static, so this instance holds no state.
     */
    private static NewLabelHelper instance = new NewLabelHelper();

    /**
     * Preference keys. LAST_UPDATED_AT reads as "-1" when absent, NOW_UPDATED_AT as an empty
     * string, and the two counters and the search-label flag as 0.
     */
    private static final String LAST_UPDATED_AT = "LastUpdatedAt";
    private static final String NOW_UPDATED_AT = "NowUpdatedAt";
    private static final String COUNT_NEW_ITEMS = "count_new_items_in_list";
    private static final String COUNT_NEW_FOLLOWED_ITEMS = "count_new_followed_items_in_list";
    private static final String SHOW_IN_FIRST_TIME_NEW_LABEL_NAVIGATION_SEARCH_ICON = "show_new_label_navigation_search";

    public static NewLabelHelper getInstance() {
        return instance;
    }

    //LastUpdatedAt
    public static String getLastUpdatedAt(Context context) {
        // "-1" comes back when nothing was ever stored, so callers can tell a missing timestamp
        // from a real one.
        return SpHelper.defaultCheckString(context, LAST_UPDATED_AT, "-1");
    }

    public static void setLastUpdatedAt(Context context, String dateTime) {
        SpHelper.getShPrefEditor(context).putString(LAST_UPDATED_AT, dateTime).apply();
    }

    /**
     * Promotes the pending timestamp to the last one, then empties the pending slot. The order
     * matters: emptying first would copy "" into LAST_UPDATED_AT. Afterwards the next
     * setNowUpdatedAt call stores its value unconditionally.
     */
    public static void changeNowToLastUpdatedAt(Context context) {
        setLastUpdatedAt(context, getNowUpdatedAt(context));
        SpHelper.getShPrefEditor(context).putString(NOW_UPDATED_AT, "").apply();
    }

    //NowUpdatedAt
    public static String getNowUpdatedAt(Context context) {
        return SpHelper.defaultCheckString(context, NOW_UPDATED_AT, "");
    }

    public static void setNowUpdatedAt(Context context, String now) {
        // Keeps only later timestamps. The new value is written when Utilits.getTimeDiff(now,
        // stored) is positive, or when the stored string has length 0 (first run, or after
        // changeNowToLastUpdatedAt). Otherwise the call writes nothing.
        String storedNowUpdatedAt = getNowUpdatedAt(context);
        long diff = Utilits.getTimeDiff(now, storedNowUpdatedAt);
        if (diff > 0 || storedNowUpdatedAt.length() == 0) {
            SpHelper.getShPrefEditor(context).putString(NOW_UPDATED_AT, now).apply();
        }
    }

    //get and set count of new items
    public static int getLastCountNewItems(Context context) {
        return SpHelper.defaultCheckInt(context, COUNT_NEW_ITEMS, 0);
    }

    /**
     * Same stored counter as getLastCountNewItems, as text; for example 3 becomes "3".
     */
    public static String getLastCountNewItemsString(Context context) {
        return String.valueOf(SpHelper.defaultCheckInt(context, COUNT_NEW_ITEMS, 0));
    }

    public static void setLastCountNewItems(Context context, int count) {
        SpHelper.getShPrefEditor(context).putInt(COUNT_NEW_ITEMS, count).apply();
    }

    public static int getLastCountNewFollowedItems(Context context) {
        return SpHelper.defaultCheckInt(context, COUNT_NEW_FOLLOWED_ITEMS, 0);
    }

    public static void setLastCountNewFollowedItems(Context context, int count) {
        SpHelper.getShPrefEditor(context).putInt(COUNT_NEW_FOLLOWED_ITEMS, count).apply();
    }

    //checkDate
    public static void checkDate(Context context, String newUpdatedDate) {

    }

    /**
     * Marks everything as seen. If building the timestamp throws, the error is only logged and all
     * the resets below still run.
     */
    public static void updateFromBackground(Context context) {
        try {
            // Timestamps use the pattern yyyy-MM-dd HH:mm:ss with Locale.UK in the "AST" zone ID;
            // strings of this form are what getTimeDiff receives in setNowUpdatedAt.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("AST"));
            String time = dateFormat.format(calendar.getTime());

            // LAST is written directly, while NOW goes through setNowUpdatedAt, so it is only
            // replaced if this time is later than the stored one or none is stored.
            setLastUpdatedAt(context, time);
            setNowUpdatedAt(context, time);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        SpHelper.reloadFavoriteStoreOnHomePage(context);
        SpHelper.setCountOfNewFollowedOffers(context, 0);

        // Only state 1 advances to 2; 0 and 2 are left unchanged, so the flag never moves back.
        if (NewLabelHelper.showInFirstTimeNewLabelSearch(context) == 1) {
            NewLabelHelper.setShowInFirstTimeNewLabelSearch(context, 2);
        }

        NewLabelHelper.setLastCountNewItems(context, 0);
        NewLabelHelper.setLastCountNewFollowedItems(context, 0);

        // Store rows first, then product rows; each helper opens and closes its own Realm
        // instance.
        updateNewYellowDotLocalStore();
        updateNewYellowDotLocalProducts();
    }

    /**
     * Sets isNewItem to 0 on every retailer subcategory row in one transaction, then posts the
     * store search-page refresh event. With an empty table nothing is written and no event is
     * posted.
     */
    private static void updateNewYellowDotLocalStore() {
        Realm realm = Realm.getDefaultInstance();
        try {
            final RealmResults<RetailerSubCategoriesRealm> retailerSubCategories = realm.where(RetailerSubCategoriesRealm.class).findAll();

            if (!retailerSubCategories.isEmpty()) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (int i = 0; i < retailerSubCategories.size(); i++) {

                            retailerSubCategories.get(i).setIsNewItem(0);
                            realm.copyToRealmOrUpdate(retailerSubCategories.get(i));

                        }

                        // Posted once after the loop, not per row.
                        EventBus.getDefault().post(new GlobalEvent(-1, "event_bus_update_search_page_store"));
                    }
                });
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        } finally {
            realm.close();
        }
    }

    /**
     * Product counterpart of updateNewYellowDotLocalStore. It clears isNewItem on every product
     * subcategory row, then posts three events: search-page products, followed items on the home
     * page, and their count. An empty table posts none.
     */
    private static void updateNewYellowDotLocalProducts() {
        Realm realm = Realm.getDefaultInstance();
        try {
            final RealmResults<ProductSubCategoriesRealm> productSubCategories = realm.where(ProductSubCategoriesRealm.class).findAll();

            if (!productSubCategories.isEmpty()) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (int i = 0; i < productSubCategories.size(); i++) {

                            productSubCategories.get(i).setIsNewItem(0);
                            realm.copyToRealmOrUpdate(productSubCategories.get(i));

                        }

                        EventBus.getDefault().post(new GlobalEvent(-1, "event_bus_update_search_page_products"));
                        EventBus.getDefault().post(new GlobalEvent(-1, "event_bus_reload_follow_items_in_home_page"));

                        EventBus.getDefault().post(new GlobalEvent(-1, "event_bus_reload_conut_new_follow_items_in_home_page"));

                    }
                });
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        } finally {
            realm.close();
        }
    }


    /**
     * Clears isNewItem only on the product subcategory with this id; an unknown id yields null and
     * nothing is written. Unlike the bulk methods, no event is posted.
     */
    public static void updateNewYellowDotLocalProductsById(int id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            final ProductSubCategoriesRealm productSubCategories = realm.where(ProductSubCategoriesRealm.class).equalTo("id", id).findFirst();
            if (productSubCategories != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        productSubCategories.setIsNewItem(0);
                        realm.copyToRealmOrUpdate(productSubCategories);
                    }
                });
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        } finally {
            realm.close();
        }
    }

    /**
     * Store counterpart of updateNewYellowDotLocalProductsById: one row by id, no event, no write
     * for an unknown id.
     */
    public static void updateNewYellowDotLocalStoreById(int id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            final RetailerSubCategoriesRealm retailerSubCategories = realm.where(RetailerSubCategoriesRealm.class).equalTo("id", id).findFirst();
            if (retailerSubCategories != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        retailerSubCategories.setIsNewItem(0);
                        realm.copyToRealmOrUpdate(retailerSubCategories);
                    }
                });
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        } finally {
            realm.close();
        }
    }

    /**
     * Returns 0 when never set; updateFromBackground is what moves 1 to 2.
     */
    public static int showInFirstTimeNewLabelSearch(Context context) {
        return SpHelper.defaultCheckInt(context, SHOW_IN_FIRST_TIME_NEW_LABEL_NAVIGATION_SEARCH_ICON, 0);
    }

    public static void setShowInFirstTimeNewLabelSearch(Context context, int value) {
        SpHelper.getShPrefEditor(context).putInt(SHOW_IN_FIRST_TIME_NEW_LABEL_NAVIGATION_SEARCH_ICON, value).apply();
    }
}
