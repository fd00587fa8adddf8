/*
 * Reads a retailer sub-category from the default Realm and returns it as a RetailerModel.
 */
package com.brimenex.savime.database;

import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.model.RetailerModel;

import io.realm.Realm;

public class DataBaseHelper {

    private static final String TAG = DataBaseHelper.class.getName();

    /**
     * Returns an empty RetailerModel, never null, when no row matches the id. The model is built
     * before the finally block closes the Realm, because the managed item can't be read after
     * close.
     */
    public static RetailerModel getRetailerSubCategoriesById(int id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RetailerSubCategoriesRealm item = realm
                    .where(RetailerSubCategoriesRealm.class)
                    .equalTo("id", id)
                    .findFirst();

            if (item != null) {
                return new RetailerModel(item);
            } else {
                return new RetailerModel();
            }
        } finally {
            realm.close();
        }
    }

}
