/*
 * Mirrors server retailer lists into Realm with a mark-and-sweep pattern. The setNotUpdateTo...
 * methods set isUpdate to 0 on every row, the add methods upsert the items the server sent, and
 * the deleteNotUpdate... methods handle rows whose isUpdate is still 0. Callers must therefore run
 * mark, upsert and sweep in that order. For subcategories the sweep keeps stale favorites as
 * suspended rows and triggers a store sync through FavoriteSyncHelper. Each method opens the
 * default Realm instance and closes it before returning.
 */
package com.brimenex.savime.helpers;

import android.app.Activity;

import com.brimenex.savime.database.model.RetailerCategoriesRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.model.RetailerModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RealmHelper {
    private static final String TAG = RealmHelper.class.getName();

    /**
     * Upserts one RetailerCategoriesRealm per server item in a single transaction; an empty list
     * commits an empty transaction.
     */
    public void addItemToRetailerCategoriesRealm(final List<RetailerModel> body) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (RetailerModel item : body) {
                    realm.copyToRealmOrUpdate(new RetailerCategoriesRealm(item));
                }
            }
        });
        realm.close();
    }

    /**
     * Sweep step: deletes every category row whose isUpdate is still 0 after the mark and upsert
     * steps.
     */
    public void deleteNotUpdateRetailerCategories() {

        Realm realm = Realm.getDefaultInstance();
        final RealmResults<RetailerCategoriesRealm> retailerCategories = realm.where(RetailerCategoriesRealm.class).equalTo("isUpdate", 0).findAll();
        if (retailerCategories != null && !retailerCategories.isEmpty()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    retailerCategories.clear();
                }
            });
        }
        realm.close();
    }

    /**
     * Mark step: resets isUpdate to 0 on every category row, so that the later sweep can tell rows
     * the upsert touched from stale ones.
     */
    public void setNotUpdateToAllRetailerCategories() {
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<RetailerCategoriesRealm> retailerCategories = realm.where(RetailerCategoriesRealm.class).findAll();

        if (!retailerCategories.isEmpty()) {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (int i = 0; i < retailerCategories.size(); i++) {
                        retailerCategories.get(i).setIsUpdate(0);
                        realm.copyToRealmOrUpdate(retailerCategories.get(i));
                    }
                }
            });
        }
        realm.close();
    }

    public void addItemsToRetailerSubCategoriesListRealm(final List<RetailerModel> body) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (RetailerModel item : body) {
                    // Items whose isSelectAll equals 1 are never stored as subcategories.
                    if (item.getIsSelectAll() != 1) {
                        realm.copyToRealmOrUpdate(new RetailerSubCategoriesRealm(item));
                    }
                }
            }
        });
        realm.close();
    }

    /**
     * Pulls stores from the API into Realm; called only when a stale favorite was suspended.
     */
    private void updateStore(Activity activity) {
        FavoriteSyncHelper favoriteSyncHelper = new FavoriteSyncHelper(activity);
        favoriteSyncHelper.syncStoresFromApiToLocalRealm();
    }

    /**
     * Subcategory sweep in two passes: stale favorites are kept but suspended, and stale
     * non-favorites are deleted.
     */
    public void deleteNotUpdateRetailerSubCategories(final Activity activity) {

        Realm realm = Realm.getDefaultInstance();

        boolean isFavoritesUpdated = false;
        final RealmResults<RetailerSubCategoriesRealm> favoriteRetailerSubCategories = realm.where(RetailerSubCategoriesRealm.class).equalTo("isUpdate", 0).equalTo("isFavorite", 1).findAll();
        if (favoriteRetailerSubCategories != null && !favoriteRetailerSubCategories.isEmpty()) {
            isFavoritesUpdated = true;

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (int i = 0; i < favoriteRetailerSubCategories.size(); i++) {
                        if (favoriteRetailerSubCategories.get(i).getIsFavorite() == 1) {
                            favoriteRetailerSubCategories.get(i).setStatus("suspended");

                            // favorites no longer sent by the server are kept as suspended and shifted in position
                            int positionNumber = favoriteRetailerSubCategories.get(i).getPositionNumber();
                            // For example, 12 becomes 300012. The offset is added to the current
                            // value, so a row suspended again in a later sweep gains another
                            // 300000.
                            favoriteRetailerSubCategories.get(i).setPositionNumber(positionNumber + 300000);

                            realm.copyToRealmOrUpdate(favoriteRetailerSubCategories.get(i));
                        }
                    }
                }
            });
        }
        // The flag is reassigned above, so this final copy is what the anonymous transaction can
        // capture.
        final boolean favoriteUpdated = isFavoritesUpdated;

        // Runs after the favorites pass commits; suspended favorites still have isFavorite 1, so
        // this query leaves them out.
        final RealmResults<RetailerSubCategoriesRealm> retailerSubCategories = realm.where(RetailerSubCategoriesRealm.class).equalTo("isUpdate", 0).equalTo("isFavorite", 0).findAll();
        if (retailerSubCategories != null && !retailerSubCategories.isEmpty()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    retailerSubCategories.clear();
                    // When both kinds of stale rows exist, the sync starts from inside the
                    // deletion transaction. The else branch covers stale favorites with no
                    // non-favorites to delete.
                    if (favoriteUpdated) {
                        updateStore(activity);
                    }
                }
            });
        } else if (favoriteUpdated) {
            updateStore(activity);
        }
        realm.close();
    }

    /**
     * Mark step for subcategories; run it before addItemsToRetailerSubCategoriesListRealm and
     * deleteNotUpdateRetailerSubCategories.
     */
    public void setNotUpdateToAllRetailerSubCategories() {
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<RetailerSubCategoriesRealm> sectionsRealms = realm.where(RetailerSubCategoriesRealm.class).findAll();

        if (!sectionsRealms.isEmpty()) {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (int i = 0; i < sectionsRealms.size(); i++) {
                        sectionsRealms.get(i).setIsUpdate(0);
                        realm.copyToRealmOrUpdate(sectionsRealms.get(i));
                    }
                }
            });
        }
        realm.close();
    }

    /**
     * Builds one RetailerModel per stored subcategory, suspended ones included, before closing the
     * Realm. An empty table returns an empty list, never null.
     */
    public List<RetailerModel> getRetailerSubCategories() {
        final List<RetailerModel> list = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RetailerSubCategoriesRealm> results = realm.where(RetailerSubCategoriesRealm.class).findAll();
        if (!results.isEmpty()) {
            for (RetailerSubCategoriesRealm data : results) {
                list.add(new RetailerModel(data));
            }
        }
        realm.close();
        return list;
    }
}
