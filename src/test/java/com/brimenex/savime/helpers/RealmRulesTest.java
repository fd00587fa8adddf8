/*
 * Checks, under Robolectric, the rules the app keeps on its Realm data. A sync marks every row of
 * a table as not updated, upserts what the server sent, then deletes what stayed marked. Stores
 * are looked up by id, going to the background clears the new-item flags and counters, and saved
 * lists come back sorted. setUp starts the host before anything touches Realm and opens the
 * default instance that the assertions query; tearDown lets the host settle. The store helper
 * builds the RetailerModel rows the helper methods write.
 */
package com.brimenex.savime.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.brimenex.savime.TestHost;
import com.brimenex.savime.database.DataBaseHelper;
import com.brimenex.savime.database.model.ProductSubCategoriesRealm;
import com.brimenex.savime.database.model.RetailerCategoriesRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.database.model.SavedListRealm;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.RetailerModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/**
 * The app's own rules on the data it keeps in Realm: the mark, upsert and sweep of a server sync,
 * the lookups, the "seen" reset and the order of saved lists. MyApplication sets up Realm.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmRulesTest {

    /**
     * Context for the helpers that take one: the store sweep and every NewLabelHelper call.
     */
    private Activity activity;
    /**
     * Queried directly by the assertions, so they see what the helpers left rather than what the
     * helpers report.
     */
    private Realm realm;

    @Before
    public void setUp() {
        TestHost.start();
        activity = Robolectric.buildActivity(Activity.class).create().get();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /**
     * Sets name and name_en to the same text and status to "live", so only isUpdate, isFavorite
     * and position vary between rows. The flags are 0 or 1 in these tests.
     */
    private static RetailerModel store(int id, String name, int isUpdate, int isFavorite, int position) {
        RetailerModel model = new RetailerModel();
        model.setId(id);
        model.setName(name);
        model.setName_en(name);
        model.setStatus("live");
        model.setIsUpdate(isUpdate);
        model.setIsFavorite(isFavorite);
        model.setPositionNumber(position);
        return model;
    }

    @Test
    public void categoriesTheServerNoLongerSendsAreSweptAndTheOthersUpdated() {
        RealmHelper helper = new RealmHelper();
        // Trace: ids 1 and 2 are stored, all rows are marked, id 1 comes back renamed, and the
        // sweep removes id 2 while id 1 keeps its new name.
        helper.addItemToRetailerCategoriesRealm(Arrays.asList(store(1, "Food", 1, 0, 0), store(2, "Toys", 1, 0, 0)));

        // Marking every row before the upsert is what lets the sweep find the rows this sync left
        // out.
        helper.setNotUpdateToAllRetailerCategories();
        helper.addItemToRetailerCategoriesRealm(Arrays.asList(store(1, "Groceries", 1, 0, 0)));
        helper.deleteNotUpdateRetailerCategories();

        List<RetailerCategoriesRealm> left = realm.where(RetailerCategoriesRealm.class).findAll();
        assertEquals(1, left.size());
        assertEquals("Groceries", left.get(0).getName());
    }

    @Test
    public void staleStoresAreDeletedUnlessFavouriteWhichAreKeptSuspendedAndMovedDown() {
        RealmHelper helper = new RealmHelper();
        // Id 10 is a plain store at position 1, id 11 a favourite at 5, and id 12 a plain store at
        // 2.
        helper.addItemsToRetailerSubCategoriesListRealm(Arrays.asList(
                store(10, "Mart", 1, 0, 1), store(11, "Shop", 1, 1, 5), store(12, "Deals", 1, 0, 2)));

        helper.setNotUpdateToAllRetailerSubCategories();
        // Only id 12 is sent again, so 10 and 11 stay marked as stale for the sweep.
        helper.addItemsToRetailerSubCategoriesListRealm(Arrays.asList(store(12, "Deals", 1, 0, 2)));
        helper.deleteNotUpdateRetailerSubCategories(activity);

        assertNull(realm.where(RetailerSubCategoriesRealm.class).equalTo("id", 10).findFirst());
        RetailerSubCategoriesRealm favourite = realm.where(RetailerSubCategoriesRealm.class).equalTo("id", 11).findFirst();
        assertEquals("suspended", favourite.getStatus());
        // The stale favourite is not deleted but moved down: its position goes from 5 to 300005,
        // after the live store at 2.
        assertEquals(300005, favourite.getPositionNumber());
        assertEquals("live", realm.where(RetailerSubCategoriesRealm.class).equalTo("id", 12).findFirst().getStatus());
        // The helper's list counts the suspended favourite as well as id 12, so suspending a store
        // does not hide it from this lookup.
        assertEquals(2, helper.getRetailerSubCategories().size());
    }

    @Test
    public void aStoreIsLookedUpByIdAndAnUnknownIdGivesAnEmptyModel() {
        new RealmHelper().addItemsToRetailerSubCategoriesListRealm(Arrays.asList(store(7, "Mart", 1, 0, 1)));

        assertEquals("Mart", DataBaseHelper.getRetailerSubCategoriesById(7).getName());
        // An id that is not stored gives a model whose id is 0 rather than null, so callers can
        // read fields without a null check.
        assertEquals(0, DataBaseHelper.getRetailerSubCategoriesById(8).getId());
    }

    @Test
    public void goingToTheBackgroundMarksEverythingSeen() {
        RetailerModel newStore = store(3, "Mart", 1, 0, 1);
        newStore.setIsNewItem(1);
        new RealmHelper().addItemsToRetailerSubCategoriesListRealm(Arrays.asList(newStore));
        final ProductSubCategoriesRealm product = new ProductSubCategoriesRealm();
        product.setId(4);
        product.setIsNewItem(1);
        // The product row is written straight into Realm because no helper in this test adds
        // product subcategories.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(product));
        NewLabelHelper.setLastCountNewItems(activity, 6);
        NewLabelHelper.setShowInFirstTimeNewLabelSearch(activity, 1);

        // Before this call one store and one product carry the new flag, the counter is 6 and the
        // first-time flag is 1; the asserts below show what the call resets.
        NewLabelHelper.updateFromBackground(activity);

        assertEquals(0, realm.where(RetailerSubCategoriesRealm.class).equalTo("id", 3).findFirst().getIsNewItem());
        assertEquals(0, realm.where(ProductSubCategoriesRealm.class).equalTo("id", 4).findFirst().getIsNewItem());
        assertEquals(0, NewLabelHelper.getLastCountNewItems(activity));
        // The first-time search flag moves from 1 to 2 rather than back to 0.
        assertEquals(2, NewLabelHelper.showInFirstTimeNewLabelSearch(activity));
        // The last-updated time is set equal to the current update time, so nothing counts as
        // unseen afterwards.
        assertEquals(NewLabelHelper.getLastUpdatedAt(activity), NewLabelHelper.getNowUpdatedAt(activity));
    }

    @Test
    public void savedListsComeOldestFirstWithTheDefaultListAhead() {
        realm.executeTransaction(r -> {
            // The list with id 2 is written before the default list with id 0, yet id 0 comes back
            // first. The default list's constructor also fills an English name, which is asserted
            // non-null.
            r.copyToRealm(new SavedListRealm(2, "Later"));
            r.copyToRealm(new SavedListRealm(0, "", "My first list", "قائمتي الأولى"));
        });

        List<Flyer> lists = SavedItemHelper.getSavedItemsWithSortArrayList();

        assertEquals(2, lists.size());
        assertEquals(0, lists.get(0).getId());
        assertEquals("Later", lists.get(1).getName());
        assertNotNull(lists.get(0).getName_en());
    }
}
