/*
 * Resets saved filter, sort and counter preferences, moves the city id to 1 when no country is
 * saved, advances the "new dot" store-category flags, and ensures a default saved list with id 0
 * exists in Realm. update writes the "MyPref" preferences through the two fields below. It opens
 * its own Realm instance and closes it in the finally block.
 */
package com.brimenex.savime.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.database.model.SavedListRealm;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.helpers.SavedItemHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class AppUpdateData {
    private static final String TAG = AppUpdateData.class.getCanonicalName();
    private static AppUpdateData instance = new AppUpdateData();
    /**
     * Reassigned on each update call; both fields point at the same "MyPref" file.
     */
    private SharedPreferences sPref;
    private SharedPreferences.Editor edSPref;

    public static AppUpdateData getInstance(){
        return instance;
    }

    public void update(Context context){

        sPref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        edSPref = sPref.edit();

        Realm realm = Realm.getDefaultInstance();

        // A saved city with no saved country is reset to city id 1.
        if(SpHelper.getIdCityLocation(context, 0)!= 0 && SpHelper.getIdCountryLocation(context) == 0){
            SpHelper.setIdCityLocation(context, 1);
        }

        if (!sPref.contains("needShowNewDotStoreCategory")) {
            edSPref.putBoolean("needShowNewDotStoreCategory", false);
        }
        if (!sPref.contains("needNewDotStoreCategoryShow")) {
            edSPref.putBoolean("needNewDotStoreCategoryShow", false);
        }
        // These checks read committed values, not the edits queued above. A flag raised in
        // needShowNewDotStoreCategory moves to needNewDotStoreCategoryShow on one call and is
        // cleared on the next. If both start true, the later put wins and
        // needNewDotStoreCategoryShow ends true.
        if (sPref.getBoolean("needNewDotStoreCategoryShow", false)) {
            edSPref.putBoolean("needNewDotStoreCategoryShow", false);
            edSPref.putBoolean("needShowNewDotStoreCategory", false);
        }
        if (sPref.getBoolean("needShowNewDotStoreCategory", false)) {

            edSPref.putBoolean("needNewDotStoreCategoryShow", true);
            edSPref.putBoolean("needShowNewDotStoreCategory", false);
        }



        // Filter and sort state goes back to defaults on every call; the chained apply already
        // writes all queued edits.
        edSPref.putString("SortBy", AppConstants.SortBy.newly_added);
        edSPref.putInt("CountQuickFilters", 0);
        edSPref.putInt("offersSourceSelectPosition", 0);
        edSPref.putBoolean("newOffersonlyConteinerIsCliced", false);
        edSPref.putBoolean("offersSourceConteinerIsCliced", false);
        edSPref.putBoolean("bestValueOnlyConteiner", false);
        edSPref.putBoolean("priceRangeFilterIsCliced", false);
        edSPref.putInt("minPriceRangeForSave", 0);
        edSPref.putInt("maxPriceRangeForSave", 0);
        edSPref.putInt("TIME_FOR_SHOW_AD", 0).
                apply();
        edSPref.apply();

        // reset notification counters
        NewLabelHelper.setLastCountNewItems(context, 0);
        NewLabelHelper.setLastCountNewFollowedItems(context, 0);
        SpHelper.setCountOfNewFollowedOffers(context, 0);

        // add first list
        final String title_en = context.getString(R.string.title_my_first_list_en);
        final String title_ar = context.getString(R.string.title_my_first_list_ar);

        try{
            RealmQuery<SavedListRealm> query = realm.
                    where(SavedListRealm.class).
                    equalTo("id", 0);

            RealmResults<SavedListRealm> results = query.findAll();
            // Creates the default list only when id 0 is missing. It marks that list for reload
            // and a yellow dot only if flyer items are already stored.
            if(results == null || results.isEmpty()){
                realm.executeTransaction((Realm transactionRealm) -> {
                    transactionRealm.copyToRealmOrUpdate(
                            new SavedListRealm(0, "", title_en, title_ar));
                });

                RealmQuery<FlyerItemRealm> queryItems = realm.where(FlyerItemRealm.class);
                RealmResults<FlyerItemRealm> itemsAll = queryItems.findAll();
                if(itemsAll != null && !itemsAll.isEmpty()){
                    SavedItemHelper.addListSavedForReloadAndYellowDot(0);
                }
            }
        }catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }finally {
            realm.close();
        }
    }
}
