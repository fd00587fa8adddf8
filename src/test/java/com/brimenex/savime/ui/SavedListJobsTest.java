/*
 * Robolectric tests that drive the saved-list screens against the stub server that TestHost.start
 * returns, checking Realm rows, screen text and the server's log or API after each step. Each
 * dialog step follows one pattern: take the intent the screen just started, check its target
 * class, open it with TestHost.open, click a button, then hand its result code and intent back to
 * the caller with receiveResult, because the dialog only records its result and nothing returns it
 * on its own. The helpers keep that pattern in one place, and the tests chain them, so list ids
 * given earlier (list 0 exists first, a created list gets 1) carry through later asserts.
 */
package com.brimenex.savime.ui;

import static com.brimenex.savime.TestHost.click;
import static com.brimenex.savime.TestHost.nextScreen;
import static com.brimenex.savime.TestHost.open;
import static com.brimenex.savime.TestHost.waitFor;
import static com.brimenex.savime.ui.OfferDetailsJobsTest.home;
import static com.brimenex.savime.ui.OfferDetailsJobsTest.row;
import static com.brimenex.savime.ui.OfferDetailsJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimenex.savime.R;
import com.brimenex.savime.TestHost;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.database.model.SavedListRealm;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.navigationsavedlist.SavedListActivity;
import com.brimenex.savime.ui.onesaveitem.SavedListOneItemActivity;
import com.brimenex.savime.ui.views.save_list.MyDialogFirstSave;
import com.brimenex.savime.ui.views.save_list.MyDialogNewSavedList;
import com.brimenex.savime.ui.views.save_list.MyDialogSaveOfferTo;
import com.brimenex.savime.ui.views.save_list.MyDialogRenameYourList;
import com.brimenex.savime.ui.views.save_list.MyDialogSavedListRenameDeleteCancel;
import com.brimenex.savime.ui.views.MyDialog;
import com.brimenex.savime.ui.views.ComparisonPopUp;
import com.brimenex.savime.ui.views.CustomDialogYesNo;
import com.brimenex.savime.ui.itemdetails.ItemsDetailsActivity;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import stubserver.StubServer;

/**
 * Saved lists: save an offer from a card into a new list, see the lists with their totals, open
 * one list, and reach the lists with no connection.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedListJobsTest {

    /**
     * Retrofit service used to call the stub server directly, both in setUp and to check server
     * state after UI steps.
     */
    private ApiService api;
    /**
     * The Robolectric application, used here for the connectivity service and for string
     * resources.
     */
    private Application app;
    /**
     * Handle on the stub server, kept so a test can search its request log for a save.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.start();
        api = RetrofitHelper.getService();
        app = RuntimeEnvironment.getApplication();
        // Must run before any screen opens; StartJobsTest shows that with it the start leads to
        // Home rather than to the location welcome.
        TestHost.returningUser();
        // Registers one follow for device-1 and fails setup unless the server answers 200; the
        // last test waits for the followed total to reach 0 after its unfollow.
        assertEquals(200, api.postFollows("device-1", "1", "products").execute().code());
    }

    @After
    public void tearDown() {
        // TestHost.settle is also called inside tests before switching screens; here it runs once
        // more after each test ends.
        TestHost.settle();
    }

    /** Opens the new-list dialog from the activity's button, types the name and creates it. */
    private static Intent newList(Activity from, int button, String name) {
        // The button must start the new-list dialog directly; the assert below fails if the screen
        // launched anything else first.
        click(from, button);
        Intent intent = nextScreen(from);
        assertEquals(MyDialogNewSavedList.class.getName(), intent.getComponent().getClassName());
        Activity dialog = open(intent);
        ((EditText) dialog.findViewById(R.id.text_nameNewList)).setText(name);
        click(dialog, R.id.btn_create);
        // Delivers the dialog's result to the screen that opened it, so that screen's
        // onActivityResult runs as on a device.
        shadowOf(from).receiveResult(intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // Returned so callers can read the new list's id from the saved_offer_list_id extra; for a
        // blank name that extra is 0, not the -1 default.
        return shadowOf(dialog).getResultIntent();
    }


    /** Saves the offer of a feed card into a new list with the name, or the list last chosen. */
    private static void saveCard(HomeActivity home, int position, String newListName) {
        RecyclerView feed = home.findViewById(R.id.followOffersRv);
        tap(row(feed, position).findViewById(R.id.btn_saveFlyer_LL));
        Intent saveTo = nextScreen(home);
        assertEquals(MyDialogSaveOfferTo.class.getName(), saveTo.getComponent().getClassName());
        Activity saveDialog = open(saveTo);
        // With a name, a list is created inside the save dialog first; with null, Done keeps
        // whatever list the dialog has selected, which the second test shows is the list made by
        // the previous save.
        if (newListName != null) newList(saveDialog, R.id.btn_add_new_list_save_to, newListName);
        click(saveDialog, R.id.btn_done);
        // The result goes to Home, not to the save dialog, because Home started the dialog.
        shadowOf(home).receiveResult(saveTo, shadowOf(saveDialog).getResultCode(), shadowOf(saveDialog).getResultIntent());
    }

    /** Opens the saved list of the name from the screen of all lists. */
    private static SavedListOneItemActivity openList(SavedListActivity lists, String name) {
        final RecyclerView cards = lists.findViewById(R.id.savedListRecyclerView);
        // Waits only for a non-empty adapter, not for the named row, so the rows must already be
        // bound when the search below runs.
        waitFor("the lists", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            View card = row(cards, i);
            // contentEquals compares characters whatever CharSequence the TextView returns, where
            // equals on a String would be false against a Spannable.
            if (name.contentEquals(((TextView) card.findViewById(R.id.savedListName_text)).getText())) {
                tap(card.findViewById(R.id.saved_list_card));
                return open(nextScreen(lists));
            }
        }
        // Reached when no row shows the name, which fails the test with that name in the message.
        throw new AssertionError("no list " + name);
    }

    /** Answers a dialog the screen opened by clicking one of its buttons. */
    private static Intent answer(Activity screen, Class<?> dialogClass, int button) {
        // Expects the dialog to be the next screen started, so a call must directly follow the tap
        // that opens the dialog.
        Intent intent = nextScreen(screen);
        assertEquals(dialogClass.getName(), intent.getComponent().getClassName());
        Activity dialog = open(intent);
        click(dialog, button);
        shadowOf(screen).receiveResult(intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        return intent;
    }

    @Test
    public void anOfferSavedFromACardIntoANewListShowsInTheSavedLists() throws Exception {
        HomeActivity home = home();
        final Realm realm = Realm.getDefaultInstance();
        RecyclerView feed = home.findViewById(R.id.followOffersRv);
        // Done by hand rather than with saveCard because the ids that newList returns are checked
        // below.
        tap(row(feed, 0).findViewById(R.id.btn_saveFlyer_LL));
        Intent saveTo = nextScreen(home);
        assertEquals(MyDialogSaveOfferTo.class.getName(), saveTo.getComponent().getClassName());
        Activity saveDialog = open(saveTo);

        // A name of two spaces returns id 0 and adds no list, so the count stays at the single
        // list that exists before any is created.
        assertEquals("an empty name makes no list", 0, newList(saveDialog, R.id.btn_add_new_list_save_to, "  ").getIntExtra("saved_offer_list_id", -1));
        assertEquals(1, realm.where(SavedListRealm.class).findAll().size());
        // The first real name then gets id 1, the id the rest of the test looks up.
        assertEquals(1, newList(saveDialog, R.id.btn_add_new_list_save_to, "Weekly").getIntExtra("saved_offer_list_id", -1));
        // Done is clicked once, after both attempts, so the offer lands only in the list left
        // selected, Weekly.
        click(saveDialog, R.id.btn_done);
        shadowOf(home).receiveResult(saveTo, shadowOf(saveDialog).getResultCode(), shadowOf(saveDialog).getResultIntent());

        // Saving is polled for rather than asserted at once: the item must appear in Realm under
        // list 1 exactly once.
        waitFor("the offer kept in the list",
                () -> realm.where(FlyerItemRealm.class).equalTo("idSavedListRealm", 1).findAll().size() == 1);
        // The server side is checked through its request log, which must hold a saved-item entry
        // for this device and list 1.
        waitFor("the save on the server", () -> server.state().log().stream().anyMatch(l -> l.contains("saved-item device=device-1") && l.contains("list=1")));

        click(home, R.id.navigationSavedListLL);
        SavedListActivity lists = open(nextScreen(home));
        // Opening the lists screen also starts the first-save dialog; its intent is only checked
        // here, not opened.
        assertEquals(MyDialogFirstSave.class.getName(), nextScreen(lists).getComponent().getClassName());
        RecyclerView cards = lists.findViewById(R.id.savedListRecyclerView);
        // Two cards are expected: the list present from the start and Weekly.
        waitFor("the lists", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        View weekly = null;
        for (int i = 0; i < 2; i++) {
            View card = row(cards, i);
            if ("Weekly".contentEquals(((TextView) card.findViewById(R.id.savedListName_text)).getText())) weekly = card;
        }
        // The count text starts with the number and a space, so one offer reads as 1 followed by a
        // word; the space also keeps a count such as 10 from passing.
        assertTrue(((TextView) weekly.findViewById(R.id.countOffersInList_text)).getText().toString().startsWith("1 "));
        FlyerItemRealm saved = realm.where(FlyerItemRealm.class).equalTo("idSavedListRealm", 1).findFirst();
        // Prices are stored as strings on the Realm item and parsed here to compare with the card.
        float after = Float.parseFloat(saved.getPrice_after()), before = Float.parseFloat(saved.getPrice_before());
        // The card total is the first space-separated token of its text and must equal the after
        // price, and the savings must equal before minus after: for before 12.50 and after 9.75
        // the card shows 9.75 and 2.75, within 0.001.
        assertEquals(after, Float.parseFloat(((TextView) weekly.findViewById(R.id.totalPriseSavingItem)).getText().toString().split(" ")[0]), 0.001);
        assertEquals(before - after, Float.parseFloat(((TextView) weekly.findViewById(R.id.potentialSavingsPrice)).getText().toString().split(" ")[0]), 0.001);

        tap(weekly.findViewById(R.id.saved_list_card));
        Intent one = nextScreen(lists);
        // The card passes its list id in the idsavedlist extra; -1 here would mean the extra is
        // missing.
        assertEquals(1, one.getIntExtra("idsavedlist", -1));
        SavedListOneItemActivity list = open(one);
        RecyclerView offers = list.findViewById(R.id.savedOffersRecyclerView);
        waitFor("the saved offer", () -> offers.getAdapter() != null && offers.getAdapter().getItemCount() >= 1);
    }

    @Test
    public void oneListDeletesAnExpiredOfferIsRenamedAndDeletedButListZeroStays() throws Exception {
        HomeActivity home = home();
        final Realm realm = Realm.getDefaultInstance();
        // The second save passes null and so reuses Weekly; both items then sit under list 1.
        saveCard(home, 0, "Weekly");
        saveCard(home, 1, null);
        waitFor("both offers kept", () -> realm.where(FlyerItemRealm.class).equalTo("idSavedListRealm", 1).findAll().size() == 2);
        TestHost.settle();
        // Takes the second item under list 1 and keeps its id now, since a deleted Realm object
        // can no longer be read.
        final FlyerItemRealm second = realm.where(FlyerItemRealm.class).equalTo("idSavedListRealm", 1).findAll().get(1);
        final int expiredId = second.getId();
        // Realm objects change only inside a transaction; a past expiry makes this offer the
        // expired one.
        realm.executeTransaction(r -> second.setExpires_at("2020-01-01 00:00:00"));

        click(home, R.id.navigationSavedListLL);
        SavedListActivity lists = open(nextScreen(home));
        // Takes the first-save dialog intent that the lists screen starts, as the first test
        // checks, so the nextScreen call in openList gets the one-list screen.
        nextScreen(lists);
        SavedListOneItemActivity list = openList(lists, "Weekly");
        final RecyclerView offers = list.findViewById(R.id.savedOffersRecyclerView);
        waitFor("the offers", () -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 2);
        // Row 1 is taken to be the expired offer; on it this button leads to a MyDialog whose OK
        // deletes the offer from Realm and from the adapter, leaving one row.
        tap(row(offers, 1).findViewById(R.id.btn_shareFlyer_LL));
        answer(list, MyDialog.class, R.id.btn_Ok_TV);
        assertEquals(0, realm.where(FlyerItemRealm.class).equalTo("id", expiredId).findAll().size());
        assertEquals(1, offers.getAdapter().getItemCount());

        // The menu opens a rename, delete and cancel dialog; returning the rename choice makes the
        // list screen start the name dialog.
        click(list, R.id.menu_saved_list);
        Intent rename = nextScreen(list);
        Activity menu = open(rename);
        click(menu, R.id.btn_rename);
        shadowOf(list).receiveResult(rename, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        Intent nameIntent = nextScreen(list);
        assertEquals(MyDialogRenameYourList.class.getName(), nameIntent.getComponent().getClassName());
        // The rename dialog reuses the field and create button ids of the new-list dialog.
        Activity nameDialog = open(nameIntent);
        ((EditText) nameDialog.findViewById(R.id.text_nameNewList)).setText("Monthly");
        click(nameDialog, R.id.btn_create);
        shadowOf(list).receiveResult(nameIntent, shadowOf(nameDialog).getResultCode(), shadowOf(nameDialog).getResultIntent());
        // The new name is stored on list 1 in Realm.
        assertEquals("Monthly", realm.where(SavedListRealm.class).equalTo("id", 1).findFirst().getName());

        click(list, R.id.menu_saved_list);
        // Delete needs two answers, the menu choice and OK on the confirm dialog; after them list
        // 1 and all its items are gone and the screen is finishing.
        answer(list, MyDialogSavedListRenameDeleteCancel.class, R.id.btn_delete);
        answer(list, MyDialog.class, R.id.btn_Ok_TV);
        assertEquals(0, realm.where(SavedListRealm.class).equalTo("id", 1).findAll().size());
        assertEquals(0, realm.where(FlyerItemRealm.class).equalTo("idSavedListRealm", 1).findAll().size());
        assertTrue(list.isFinishing());

        // List 0 is found by the name Utilits.getNameSavedListRealm builds for it, the text its
        // card shows; lists is still the screen opened earlier.
        SavedListOneItemActivity listZero = openList(lists, Utilits.getNameSavedListRealm(realm.where(SavedListRealm.class).equalTo("id", 0).findFirst()));
        click(listZero, R.id.menu_saved_list);
        Activity zeroMenu = open(nextScreen(listZero));
        // For list 0 the same menu hides its delete button, so this list cannot be removed.
        assertEquals("list 0 can't be deleted", View.GONE, zeroMenu.findViewById(R.id.btn_delete).getVisibility());
    }

    @Test
    public void withoutAConnectionTheSavedListsStillOpen() throws Exception {
        HomeActivity home = home();
        final Realm realm = Realm.getDefaultInstance();
        saveCard(home, 0, "Weekly");
        waitFor("the offer kept", () -> realm.where(FlyerItemRealm.class).equalTo("idSavedListRealm", 1).findAll().size() == 1);
        TestHost.settle();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the network list and the active network info are cleared, so neither call reports a
        // connection.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A fresh StartActivity, built after the network is gone, leads to the no-connection
        // screen, which is opened to use its nav button.
        Activity offline = open(nextScreen(Robolectric.buildActivity(StartActivity.class).setup().get()));
        assertEquals(NoInternetConnectionActivity.class, offline.getClass());
        click(offline, R.id.navigationSavedListLL);
        Intent listsIntent = nextScreen(offline);
        // The no-connection screen marks the lists intent with no_internet_connection set to true.
        assertTrue(listsIntent.getBooleanExtra("no_internet_connection", false));
        SavedListActivity lists = open(listsIntent);
        SavedListOneItemActivity list = openList(lists, "Weekly");
        final RecyclerView offers = list.findViewById(R.id.savedOffersRecyclerView);
        // The list still shows its one saved offer, with a non-empty price text.
        waitFor("the saved offer", () -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 1);
        TextView price = row(offers, 0).findViewById(R.id.textPriseTV);
        assertTrue(price.getText().length() > 0);
    }

    @Test
    public void anOfferSavedFromTheDetailsIsComparedAndUnfollowedFromItsList() throws Exception {
        // Runs before Home opens and must answer 200.
        assertEquals(200, api.postDevicesUnlocked("device-1", 1001).execute().code());
        HomeActivity home = home();
        final Realm realm = Realm.getDefaultInstance();
        RecyclerView feed = home.findViewById(R.id.followOffersRv);
        // Picks a feed row whose saveOfContainer is shown and taps its retailer element, which
        // opens the details screen.
        tap(OfferDetailsJobsTest.rowShowing(feed, R.id.saveOfContainer).findViewById(R.id.retailerElement));
        ItemsDetailsActivity details = open(nextScreen(home));
        TestHost.settle();
        click(details, R.id.btn_saveFlyer_LL);
        // Done with no new list saves into list 0, the one present from the start.
        answer(details, MyDialogSaveOfferTo.class, R.id.btn_done);
        waitFor("the offer kept in list 0", () -> realm.where(FlyerItemRealm.class).equalTo("idSavedListRealm", 0).findAll().size() == 1);
        // After saving, the details screen's save label reads the remove-from-list string.
        assertEquals(app.getString(R.string.offer_remove_from_list), ((TextView) details.findViewById(R.id.saveText)).getText().toString());
        TestHost.settle();

        click(home, R.id.navigationSavedListLL);
        SavedListActivity lists = open(nextScreen(home));
        // Takes the first-save dialog intent, as in the second test.
        nextScreen(lists);
        // A list made from the lists screen's own button; as the first list created it gets id 1.
        newList(lists, R.id.btn_add_new_list, "Party");
        assertEquals("Party", realm.where(SavedListRealm.class).equalTo("id", 1).findFirst().getName());

        SavedListOneItemActivity list = openList(lists, Utilits.getNameSavedListRealm(realm.where(SavedListRealm.class).equalTo("id", 0).findFirst()));
        final RecyclerView offers = list.findViewById(R.id.savedOffersRecyclerView);
        waitFor("the saved offer", () -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 1);
        // Tapping the lower part of the row starts the comparison pop-up; only its intent is
        // checked.
        tap(row(offers, 0).findViewById(R.id.bottomPartItem));
        assertEquals(ComparisonPopUp.class.getName(), nextScreen(list).getComponent().getClassName());

        // Unfollow asks for confirmation; after the yes, the server's followed total must reach 0,
        // so the follow made in setUp is gone.
        tap(row(offers, 0).findViewById(R.id.unFollowText));
        answer(list, CustomDialogYesNo.class, R.id.positive_bnt);
        waitFor("the unfollow on the server",
                () -> api.getFollowedProducts("device-1", 1, 10).execute().body().getPagination().getTotal() == 0);
    }
}
