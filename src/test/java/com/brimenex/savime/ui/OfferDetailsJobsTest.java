/*
 * Drives the offer details and comparison screens end to end under Robolectric, against the stub
 * server that TestHost runs behind the app's Retrofit service. Each test seeds server state
 * through the same ApiService the app uses, such as follows and unlocked comparisons. It then
 * walks from the launcher to Home with home(), taps rows laid out by row() and checks each screen
 * the app starts through nextScreen(). Dialog activities are opened on their own, and their result
 * is handed back by hand with receiveResult so the calling screen's result handling runs.
 * Assertions compare the UI with the server, the local Realm store or SpHelper preferences, and
 * waitFor covers the asynchronous loads.
 */
package com.brimenex.savime.ui;

import static com.brimenex.savime.TestHost.click;
import static com.brimenex.savime.TestHost.nextScreen;
import static com.brimenex.savime.TestHost.open;
import static com.brimenex.savime.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimenex.savime.R;
import com.brimenex.savime.TestHost;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.ui.itemdetails.ItemsDetailsActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.ui.prompts.premium.PremiumPrompt;
import com.brimenex.savime.ui.views.UnlockComparisonDialog;
import com.brimenex.savime.ui.homesettings.FollowedSettingsActivity;
import com.brimenex.savime.ui.filters.FiltersActivity;
import com.brimenex.savime.ui.views.ComparisonPopUp;
import com.brimenex.savime.ui.views.CustomDialogYesNo;
import com.brimenex.savime.ui.views.save_list.DialogDeleteItemFromSaved;
import com.brimenex.savime.ui.views.save_list.DialogSaveItemFromSaved;
import com.brimenex.savime.ui.views.save_list.MyDialogSaveOfferTo;
import com.brimenex.savime.ui.onestore.OneStoreActivity;
import com.brimenex.savime.database.model.FlyerItemRealm;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Offer details and comparison: from Home's feed of followed offers to the details, its tabs and
 * gates, the comparison popup, the unlock quota, follows and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailsJobsTest {

    /**
     * Reads and writes the stub server directly, apart from the UI under test; it is fetched again
     * in every setUp after the host starts.
     */
    private ApiService api;
    /**
     * Context for the SpHelper preference reads that check the unlock quota.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        api = RetrofitHelper.getService();
        app = RuntimeEnvironment.getApplication();
        // Every test here starts as a returning user, because home() expects the launcher's next
        // screen to be Home.
        TestHost.returningUser();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** From the launcher to Home with the feed of followed offers loaded. */
    static HomeActivity home() {
        // setup() takes the launcher through create, start and resume, so the screen it starts
        // next can be opened at once.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        HomeActivity home = open(nextScreen(start));
        final RecyclerView feed = home.findViewById(R.id.followOffersRv);
        // The feed loads asynchronously, so this waits for an adapter holding at least one row,
        // since the tests read row 0 or scan the rows.
        waitFor("the feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        return home;
    }

    /** The row of a list at the position, laid out as on a phone. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView has no size here until it is measured, and without view holders
        // findViewHolderForAdapterPosition returns null. An exact 1080 by 1920 pass binds only the
        // rows that fit on that screen, so a position lower down still gives a null holder, and
        // reading itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View view) {
        // Clicks the view directly and then drains the main looper, so work the click posts, such
        // as starting a screen, has run before the test checks.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDetailsShowTheOfferAndAFreeUserUnlocksWithinTheQuota() throws Exception {
        // A follow is seeded on the server so that Home's feed has a row to open.
        assertEquals(200, api.postFollows("device-1", "1", "products").execute().code());
        HomeActivity home = home();
        // The app stores the unlock limit it reads from the server, and the gate decisions below
        // depend on that value of 3.
        waitFor("the unlock quota", () -> SpHelper.getCompareUnlockedLimitInt(app) == 3);
        RecyclerView feed = home.findViewById(R.id.followOffersRv);
        tap(row(feed, 0).findViewById(R.id.retailerElement));
        ItemsDetailsActivity details = open(nextScreen(home));
        final View same = details.findViewById(R.id.include_same_products);
        waitFor("the comparison tabs", () -> same.getVisibility() == View.VISIBLE);
        String price = ((TextView) details.findViewById(R.id.textofferPrice_v3)).getText().toString();
        String store = ((TextView) details.findViewById(R.id.titleRetailerTV)).getText().toString();
        // The price has to be digits, a dot, exactly two decimals, a space and one word, so "12.50
        // X" passes and "12.5 X" fails. The message prints both values when the check fails.
        assertTrue(price + " at " + store, price.matches("\\d+\\.\\d\\d \\S+") && !store.isEmpty());
        View blur = details.findViewById(R.id.blurContainer);
        // A visible blur over the best value means the comparison is locked.
        assertEquals("best value is locked for a free user", View.VISIBLE, blur.getVisibility());

        // Unlocking goes through a confirmation dialog. Its result is passed back by hand so that
        // the details screen acts on the positive answer.
        click(details, R.id.unlockPriceComparison);
        Intent unlock = nextScreen(details);
        assertEquals(UnlockComparisonDialog.class.getName(), unlock.getComponent().getClassName());
        Activity dialog = open(unlock);
        click(dialog, R.id.positive_bnt);
        shadowOf(details).receiveResult(unlock, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // Once the unlock is confirmed the blur goes, and the used count the app stores must come
        // back as 1.
        waitFor("the unlock", () -> blur.getVisibility() == View.GONE);
        waitFor("the count from the server", () -> SpHelper.getCompareUnlockedCountInt(app) == 1);
        // The server must list exactly one unlocked comparison for the device.
        assertEquals(1, api.getDevicesUnlocked("device-1", 1, 10).execute().body().getData().size());

        // After a switch to the alternative brands tab the blur stays, and the same unlock button
        // now starts the premium prompt rather than the unlock dialog.
        click(details, R.id.alternative_brands_conteiner);
        assertEquals("alternative brands stay premium", View.VISIBLE, blur.getVisibility());
        click(details, R.id.unlockPriceComparison);
        Intent gate = nextScreen(details);
        assertEquals(PremiumPrompt.class.getName(), gate.getComponent().getClassName());
        // tab_number 1 tells the prompt which page to open for this gate.
        assertEquals(1, gate.getIntExtra("tab_number", -1));
    }

    /** The first row of the feed whose view of the id is shown. */
    static View rowShowing(RecyclerView feed, int id) {
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            View r = row(feed, i);
            if (r.findViewById(id).getVisibility() == View.VISIBLE) return r;
        }
        throw new AssertionError("no row shows the view");
    }

    @Test
    public void anUnlockedCardComparesTwoOffersAndSavesAndUnsavesTheSecond() throws Exception {
        assertEquals(200, api.postFollows("device-1", "1", "products").execute().code());
        // A comparison is unlocked in advance so that at least one card shows saveOfContainer,
        // which the next step looks for.
        assertEquals(200, api.postDevicesUnlocked("device-1", 1001).execute().code());
        HomeActivity home = home();
        RecyclerView feed = home.findViewById(R.id.followOffersRv);
        tap(rowShowing(feed, R.id.saveOfContainer).findViewById(R.id.saveOfContainer));
        Intent compare = nextScreen(home);
        assertEquals(ComparisonPopUp.class.getName(), compare.getComponent().getClassName());
        // The popup's intent carries the second offer's id as a string, and it is parsed so Realm
        // can be queried for that offer later.
        final int rightId = Integer.parseInt(compare.getStringExtra("key_FlyerId"));
        ComparisonPopUp popup = open(compare);
        final View offers = popup.findViewById(R.id.flyer_conteinerLL);
        // The second offer comes from the server, so the test waits for its container before
        // reading its text.
        waitFor("the second offer from the server", () -> offers.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) popup.findViewById(R.id.text_right_line3)).getText().length() > 0);

        // A Realm instance on the test thread lets the waitFor query below see what the app writes
        // to the default store.
        final Realm realm = Realm.getDefaultInstance();
        click(popup, R.id.btn_saveFlyer2_LL);
        Intent saveTo = nextScreen(popup);
        assertEquals(MyDialogSaveOfferTo.class.getName(), saveTo.getComponent().getClassName());
        Activity saveDialog = open(saveTo);
        // Saving goes through two nested dialogs: choose a list, then create a new one named
        // Weekly. The results go back innermost first, so the save dialog knows the new list
        // before Done returns to the popup.
        click(saveDialog, R.id.btn_add_new_list_save_to);
        Intent newList = nextScreen(saveDialog);
        Activity nameDialog = open(newList);
        ((EditText) nameDialog.findViewById(R.id.text_nameNewList)).setText("Weekly");
        click(nameDialog, R.id.btn_create);
        shadowOf(saveDialog).receiveResult(newList, shadowOf(nameDialog).getResultCode(), shadowOf(nameDialog).getResultIntent());
        click(saveDialog, R.id.btn_done);
        shadowOf(popup).receiveResult(saveTo, shadowOf(saveDialog).getResultCode(), shadowOf(saveDialog).getResultIntent());
        // The offer must be stored exactly once, matched by the id taken from the intent.
        waitFor("the right offer saved", () -> realm.where(FlyerItemRealm.class).equalTo("id", rightId).findAll().size() == 1);
        // A saved offer is followed by a confirmation screen, and settle lets it pass before the
        // button is tapped again.
        assertEquals(DialogSaveItemFromSaved.class.getName(), nextScreen(popup).getComponent().getClassName());
        TestHost.settle();

        // A second tap on the same button removes the offer. The check runs without waitFor, so
        // the removal must already be done when the click returns.
        click(popup, R.id.btn_saveFlyer2_LL);
        assertEquals(0, realm.where(FlyerItemRealm.class).equalTo("id", rightId).findAll().size());
        Intent removed = nextScreen(popup);
        assertEquals(DialogDeleteItemFromSaved.class.getName(), removed.getComponent().getClassName());
        // The delete confirmation names the list the offer was taken from.
        assertEquals("the list it was removed from", "Weekly", removed.getStringExtra("save_offer_list_name"));
    }

    @Test
    public void theDetailsFollowUnfollowShareAndOpenTheImageAndTheStore() throws Exception {
        assertEquals(200, api.postFollows("device-1", "1", "products").execute().code());
        HomeActivity home = home();
        RecyclerView feed = home.findViewById(R.id.followOffersRv);
        tap(row(feed, 0).findViewById(R.id.retailerElement));
        ItemsDetailsActivity details = open(nextScreen(home));
        // Settles so the screen's first loads finish before the follow control is tapped.
        TestHost.settle();

        // The offer is already followed through the seeded follow, so a tap asks to confirm
        // unfollowing. Confirming must bring the server's pagination total down to 0.
        click(details, R.id.followText);
        Intent confirm = nextScreen(details);
        assertEquals(CustomDialogYesNo.class.getName(), confirm.getComponent().getClassName());
        Activity dialog = open(confirm);
        click(dialog, R.id.positive_bnt);
        shadowOf(details).receiveResult(confirm, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        waitFor("the unfollow on the server",
                () -> api.getFollowedProducts("device-1", 1, 10).execute().body().getPagination().getTotal() == 0);
        // Once the offer is unfollowed a prompt appears, and tapping its title leads to Home.
        RelativeLayout prompt = details.findViewById(R.id.promptView);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        tap(prompt.findViewById(R.id.titleFollowPromptTitle));
        assertEquals(HomeActivity.class.getName(), nextScreen(details).getComponent().getClassName());

        // A second tap follows again without any dialog, which brings the server total back to 1.
        click(details, R.id.followText);
        waitFor("the follow on the server",
                () -> api.getFollowedProducts("device-1", 1, 10).execute().body().getPagination().getTotal() == 1);
        TestHost.settle();

        click(details, R.id.flyerImage);
        Intent photo = nextScreen(details);
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        // The full-size image screen is given a non-empty image URL.
        assertTrue(photo.getStringExtra("FullImageUrl").length() > 0);
        Activity zoom = open(photo);
        assertEquals(PhotoViewActivity.class, zoom.getClass());

        click(details, R.id.retailerNameLogoConteiner);
        assertEquals(OneStoreActivity.class.getName(), nextScreen(details).getComponent().getClassName());

        // Sharing wraps an image send intent in a chooser. The attached image Uri uses the app's
        // package name as its authority, so the image is served by the app itself.
        click(details, R.id.btn_shareFlyer_LL);
        Intent chooser = nextScreen(details);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.brimenex.savime", image.getAuthority());
    }

    @Test
    public void similarProductsOpenFromTheDetailsAndSortByTheChosenOrder() throws Exception {
        assertEquals(200, api.postFollows("device-1", "1", "products").execute().code());
        HomeActivity home = home();
        tap(row((RecyclerView) home.findViewById(R.id.followOffersRv), 0).findViewById(R.id.retailerElement));
        ItemsDetailsActivity details = open(nextScreen(home));
        final View similar = details.findViewById(R.id.include_similar_products);
        // The similar products block appears only after its data loads.
        waitFor("the similar products", () -> similar.getVisibility() == View.VISIBLE);
        click(details, R.id.btn_AllSimilarProducts);
        Intent intent = nextScreen(details);
        assertEquals(SimilarProductsActivity.class.getName(), intent.getComponent().getClassName());
        SimilarProductsActivity list = open(intent);
        final RecyclerView offers = list.findViewById(R.id.offersRecyclerView);
        waitFor("the similar offers", () -> offers.getAdapter() != null && offers.getAdapter().getItemCount() > 1);
        // The toolbar title must show the server's total of similar items, asked for with the same
        // flyer id and one page of up to 100.
        int total = api.get_similar("device-1", intent.getIntExtra("key_FlyerId", 0), "", "all", 1, 100)
                .execute().body().getPagination().getTotal_items();
        assertEquals(String.valueOf(total), ((TextView) list.findViewById(R.id.mytoolbarTitleOffers2)).getText().toString());
        TestHost.settle();

        // Picking high to low and handing the dialog's result back reloads the list. The first two
        // prices must then not increase, so 20.00 then 15.50 passes.
        click(list, R.id.btn_sort_LL);
        Intent sort = nextScreen(list);
        Activity dialog = open(sort);
        click(dialog, R.id.sortingHighToLowItem);
        shadowOf(list).receiveResult(sort, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        waitFor("the offers in the new order", () -> offers.getVisibility() == View.VISIBLE && offers.getAdapter().getItemCount() > 1);
        double first = price(row(offers, 0)), second = price(row(offers, 1));
        assertTrue(first + " before " + second, first >= second);

        click(list, R.id.btn_filters_LL);
        Intent filters = nextScreen(list);
        assertEquals(FiltersActivity.class.getName(), filters.getComponent().getClassName());
        // The filters screen gets the flyer id as a string, so the filters apply to this similar
        // list.
        assertEquals(String.valueOf(intent.getIntExtra("key_FlyerId", 0)), filters.getStringExtra("filters_similar_id"));
    }

    private static double price(View card) {
        // Parses the text before the first space of the card's price, so "12.50 X" gives 12.5.
        // Text that does not start with a number throws NumberFormatException.
        return Double.parseDouble(((TextView) card.findViewById(R.id.textPriseTV)).getText().toString().split(" ")[0]);
    }

    @Test
    public void pastTheUnlockLimitAFreeUserMeetsThePremiumGate() throws Exception {
        // Several follows put several cards in the feed. Three unlocks are then used, and the
        // server refuses a fourth with 403, so the quota of 3 is full before the app starts.
        assertEquals(200, api.postFollows("device-1", "1,2,4,5", "products").execute().code());
        assertEquals(200, api.postDevicesUnlocked("device-1", 1019).execute().code());
        assertEquals(200, api.postDevicesUnlocked("device-1", 1023).execute().code());
        assertEquals(200, api.postDevicesUnlocked("device-1", 1029).execute().code());
        assertEquals("the server refuses a fourth", 403, api.postDevicesUnlocked("device-1", 1001).execute().code());
        HomeActivity home = home();
        waitFor("the used quota", () -> SpHelper.getCompareUnlockedCountInt(app) == 3);
        RecyclerView feed = home.findViewById(R.id.followOffersRv);
        // With the quota used up, a locked card's button leads to the premium prompt on tab 0
        // instead of an unlock.
        tap(rowShowing(feed, R.id.lockCompareContainer).findViewById(R.id.lockCompareBtn));
        Intent gate = nextScreen(home);
        assertEquals(PremiumPrompt.class.getName(), gate.getComponent().getClassName());
        assertEquals(0, gate.getIntExtra("tab_number", -1));
    }

    @Test
    public void homesFollowedHeaderListsFollowedItemsAndUnlockedComparisonsToUnfollowAndRemove() throws Exception {
        // Two followed products and one unlocked comparison fill both lists of the followed
        // screen.
        assertEquals(200, api.postFollows("device-1", "1,4", "products").execute().code());
        assertEquals(200, api.postDevicesUnlocked("device-1", 1001).execute().code());
        HomeActivity home = home();
        click(home, R.id.followedItemsText);
        FollowedSettingsActivity screen = open(nextScreen(home));
        final RecyclerView followed = screen.findViewById(R.id.followedItems_RV);
        waitFor("the followed products", () -> followed.getAdapter() != null && followed.getAdapter().getItemCount() == 2);
        View category = row(followed, 0);
        // Expanding the first category shows its products. Unfollowing the first one brings the
        // server total from 2 to 1 and leaves one row in the outer list.
        tap(category.findViewById(R.id.followedCategoryContainer));
        RecyclerView products = category.findViewById(R.id.followedCategorySub_RV);
        tap(row(products, 0).findViewById(R.id.unfollowTV));
        waitFor("the unfollow on the server",
                () -> api.getFollowedProducts("device-1", 1, 10).execute().body().getPagination().getTotal() == 1);
        assertEquals(1, followed.getAdapter().getItemCount());

        // The unlocked comparisons list holds the one seeded unlock, and its message starts with
        // the used count out of the limit, "1 of 3".
        click(screen, R.id.btn_unlocked_comparisons);
        final RecyclerView comparisons = screen.findViewById(R.id.comparisonsItems_RV);
        waitFor("the unlocked comparisons", () -> comparisons.getAdapter() != null && comparisons.getAdapter().getItemCount() == 1);
        assertTrue(((TextView) screen.findViewById(R.id.titleMessage)).getText().toString().startsWith("1 of 3"));
        // Removing a comparison asks for confirmation first, and the server list must be empty
        // afterwards.
        tap(row(comparisons, 0).findViewById(R.id.removeComparisonsContainer));
        Intent confirm = nextScreen(screen);
        assertEquals(CustomDialogYesNo.class.getName(), confirm.getComponent().getClassName());
        Activity dialog = open(confirm);
        click(dialog, R.id.positive_bnt);
        shadowOf(screen).receiveResult(confirm, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        waitFor("the comparison removed on the server", () -> api.getDevicesUnlocked("device-1", 1, 10).execute().body().getData().isEmpty());
        // The menu icon acts as back, so it finishes this screen.
        click(screen, R.id.menuItemIV);
        assertTrue("back returns to Home", screen.isFinishing());
    }

    @Test
    public void anUnlockedOnlineOfferIsBoughtOnlineAndItsComparisonRowsOpenTheirDetails() throws Exception {
        assertEquals(200, api.postFollows("device-1", "7", "products").execute().code());
        // An unlocked online offer shows both the buy-now button and the comparison table.
        assertEquals(200, api.postDevicesUnlocked("device-1", 1014).execute().code());
        HomeActivity home = home();
        RecyclerView feed = home.findViewById(R.id.followOffersRv);
        // The first card with the online label is opened, so the buy-now checks apply to it.
        tap(rowShowing(feed, R.id.onLineLabelIv).findViewById(R.id.retailerElement));
        ItemsDetailsActivity details = open(nextScreen(home));
        assertEquals(View.VISIBLE, details.findViewById(R.id.conteiner_buyNow).getVisibility());
        final View same = details.findViewById(R.id.include_same_products);
        waitFor("the price comparison", () -> same.getVisibility() == View.VISIBLE);
        assertEquals("unlocked: the table shows", View.VISIBLE, details.findViewById(R.id.price_comparisor_table_conteiner).getVisibility());

        // Buy now opens the offer's web address with a view intent.
        click(details, R.id.btn_buyNowLL);
        Intent shop = nextScreen(details);
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertTrue(shop.getDataString().startsWith("http"));

        RecyclerView rows = details.findViewById(R.id.priceComparison_RV);
        // Taps each comparison row in turn and skips rows that start nothing. The first row that
        // starts a screen must open another details screen marked with Source Same_item, and the
        // test ends there. If no row starts a screen, the test fails.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            tap(row(rows, i).findViewById(R.id.price_comparison_item));
            // getNextStartedActivity removes the intent it returns, so each tap is judged only by
            // what it started.
            Intent next = shadowOf(details).getNextStartedActivity();
            if (next != null) {
                assertEquals(ItemsDetailsActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("Same_item", next.getStringExtra("Source"));
                return;
            }
        }
        throw new AssertionError("no other offer in the comparison");
    }
}
