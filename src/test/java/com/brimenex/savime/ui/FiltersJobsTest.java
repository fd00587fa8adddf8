/*
 * Robolectric tests of sorting and filtering offer lists, driven from Explore, a product, a store
 * or similar offers, against a stub server. explore prepares settings and status for device-1, and
 * allOffers opens the all-offers list and waits for its first page. Screens are chained by reading
 * the next started intent and building it, and their results go back through returnResult or by
 * resuming the opener's controller. Expected lists come from the server's own filter and sort
 * answers, and shown reads the list's backing data by reflection so the two can be compared in
 * order. Subscription status on the server decides whether the paid sorts and filters gate the
 * user.
 */
package com.brimenex.savime.ui;

import static com.brimenex.savime.TestHost.click;
import static com.brimenex.savime.TestHost.nextScreen;
import static com.brimenex.savime.TestHost.open;
import static com.brimenex.savime.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brimenex.savime.R;
import com.brimenex.savime.TestHost;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.ui.filters.FiltersActivity;
import com.brimenex.savime.ui.filters.PriceRangeFilterActivity;
import com.brimenex.savime.ui.filters.SourceFilterActivity;
import com.brimenex.savime.ui.filters.brand.BrandFilterActivity;
import com.brimenex.savime.ui.filters.model.ModelFilterActivity;
import com.brimenex.savime.ui.filters.products.ProductsFilterActivity;
import com.brimenex.savime.ui.filters.size.SizeFilterActivity;
import com.brimenex.savime.utils.FiltersHelper;
import com.brimenex.savime.ui.subscription.PaymentStatusResult;
import com.brimenex.savime.ui.oneproduct.OneProductActivity;
import com.brimenex.savime.ui.onestore.OneStoreActivity;
import com.brimenex.savime.ui.filters.stores.StoresFilterActivity;
import com.brimenex.savime.model.flyeritem.Item_PageFlyer;
import com.brimenex.savime.ui.prompts.premium.PremiumPrompt;
import com.brimenex.savime.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Sorting and filtering offer lists: the sort dialog and the filter hub with its screens, from
 * the lists that open them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FiltersJobsTest {

    private StubServer server;
    private ApiService api;
    private Application app;

    @Before
    public void setUp() {
        // Each test starts from this server's state.
        server = TestHost.start();
        api = RetrofitHelper.getService();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestHost.settle();
        // One gate test marks the email verified, so the flag is cleared after every test.
        SpHelper.setEmailIsVerify(app, false);
    }

    /** A returning user with the given status starts the app on Explore. */
    private Activity explore(String status) throws Exception {
        // A settings record for device-1 is created only when the server has none; both calls must
        // answer 200.
        if (api.getSettingsByDeviceToken("device-1").execute().code() != 200) {
            assertEquals(200, api.settings_create("device-1", "", "android", "en", 11).execute().code());
        }
        // A null status leaves the server's status as it stands, which the free-user test relies
        // on.
        if (status != null) server.state().setStatus("device-1", status, "2026-01-01 00:00:00", "2027-01-01 00:00:00");
        // Country 1 and city 11 are the same ids expectFiltered and the sort check pass to the
        // server.
        SpHelper.setIdCountryLocation(app, 1);
        SpHelper.setIdCityLocation(app, 11);
        SpHelper.setIsShowOnboardingStoreActivity(app);
        SpHelper.setIsShowOnboardingProductActivity(app);
        // tab_number 1 on the launcher's intent sends the returning user to Explore, the screen
        // opened here.
        Intent push = new Intent(app, StartActivity.class).putExtra("tab_number", 1);
        return open(nextScreen(Robolectric.buildActivity(StartActivity.class, push).setup().get()));
    }

    /** From Explore, "discover all" opens all offers. */
    private ActivityController<AllOffersActivity> allOffers(String status) throws Exception {
        Activity explore = explore(status);
        click(explore, R.id.discoverAllBtn);
        ActivityController<AllOffersActivity> offers = next(explore, AllOffersActivity.class);
        // The list counts as loaded once shown returns at least one id.
        waitFor("the first page", () -> shown(offers.get()).size() > 0);
        return offers;
    }

    /** The ids of the offers a list shows. */
    private static List<Integer> shown(Activity list) {
        RecyclerView rv = list.findViewById(R.id.offersRecyclerView);
        List<Integer> ids = new ArrayList<>();
        // An empty result while the list is hidden or has no adapter lets waitFor keep polling
        // through a reload instead of matching stale rows.
        if (rv.getVisibility() != View.VISIBLE || rv.getAdapter() == null) return ids;
        try {
            // Reads the activity's private list mFlyerRecyclerViewArrayList; if the field is
            // absent the test fails with an AssertionError.
            java.lang.reflect.Field f = list.getClass().getDeclaredField("mFlyerRecyclerViewArrayList");
            f.setAccessible(true);
            for (Object o : (List<?>) f.get(list)) ids.add(((Flyer) o).getId());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return ids;
    }

    private static List<Integer> ids(Item_PageFlyer page) {
        List<Integer> ids = new ArrayList<>();
        // Ids keep page order, since callers compare lists with equals.
        for (Flyer f : page.getItems()) ids.add(f.getId());
        return ids;
    }

    /** Opens the screen the activity started, lets the user act on it, and hands its result back. */
    private static void returnResult(Activity opener, Intent opened, Activity screen) {
        // Delivers the result code and intent the screen recorded to the opener as the answer to
        // the intent that started it, then runs the looper so the opener handles it.
        shadowOf(opener).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Opens the screen the activity started, keeping its lifecycle in hand. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = nextScreen(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup takes the screen through create, start and resume, and the controller lets callers
        // pause and resume it later.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Lays a list out and taps the view of one row. */
    private static void tapRow(Activity screen, int list, int position, int view) {
        RecyclerView rv = screen.findViewById(list);
        // The adapter must hold more than position items before a row can be tapped.
        waitFor("rows in the list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // is measured and laid out at 1080x1920 first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps Apply on a filter screen and waits for it to close. */
    private static void apply(Activity screen) {
        click(screen, R.id.apply_filter_btn);
        // Polls until the screen calls finish.
        waitFor("the screen to close", screen::isFinishing);
    }

    /** Back on the list: it reloads and shows what the server's filters let through. */
    private void expectFiltered(ActivityController<? extends Activity> offers) throws Exception {
        // Resuming the list is what makes it reload with the filters just applied.
        offers.resume();
        // The server's filtered answer for device-1 in country 1, city 11 is the expected list, in
        // order.
        final List<Integer> expected = ids(api.getFiltersApply("device-1", 1, 11, "").execute().body());
        // An empty expectation would make the match below prove nothing, so it must hold at least
        // one offer.
        assertTrue("the filters leave offers to show", !expected.isEmpty());
        waitFor("the filtered list " + expected, () -> shown(offers.get()).equals(expected));
    }


    /** Opens one of the hub's filter screens from its row. */
    private static <T extends Activity> T fromHub(ActivityController<FiltersActivity> hub, int row, Class<T> screen) {
        click(hub.get(), row);
        // The hub is paused while the filter screen is in front; line resumes it afterwards.
        hub.pause();
        return next(hub.get(), screen).get();
    }

    /** Back on the hub after a filter screen closed: the line under the row tells the choice. */
    private static String line(ActivityController<FiltersActivity> hub, int line) {
        hub.resume();
        TextView text = hub.get().findViewById(line);
        // A hidden line reads as "", so assertNotEquals("", ...) also fails when no choice is
        // shown.
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    /** Picks the first row of a brand, model or size list and applies it. */
    private static void pickFirst(Activity screen) {
        tapRow(screen, R.id.filtersProducts_RV, 0, R.id.productTextContainer);
        apply(screen);
    }

    @Test
    public void aChosenSortOrderReloadsTheListThatOpenedIt() throws Exception {
        ActivityController<AllOffersActivity> offers = allOffers("subscribed");
        List<Integer> newest = shown(offers.get());

        click(offers.get(), R.id.btn_sort_LL);
        Intent sortIntent = nextScreen(offers.get());
        assertEquals(SortingDialog.class.getName(), sortIntent.getComponent().getClassName());
        Activity sort = open(sortIntent);
        click(sort, R.id.sortingBiggestDiscountItem);
        // Picking a sort closes the dialog at once.
        assertTrue(sort.isFinishing());
        returnResult(offers.get(), sortIntent, sort);

        // The server's order for "biggest_saving" is the expectation.
        final List<Integer> expected = ids(api.getFiltersSorting("device-1", "", "biggest_saving", "", "", 1, 11).execute().body());
        // The new order must differ from the newest-first one, or the reload could not be told
        // apart.
        assertNotEquals(newest, expected);
        waitFor("the list in the new order", () -> shown(offers.get()).equals(expected));
        // The choice is also stored under "SortBy" in the "MyPref" preferences.
        assertEquals("biggest_saving", app.getSharedPreferences("MyPref", 0).getString("SortBy", ""));
    }

    @Test
    public void aPendingProductFilterReloadIsTakenOnceByAllOffers() throws Exception {
        ActivityController<AllOffersActivity> offers = allOffers("subscribed");
        SpHelper.setReloadOneProductItems(app, true);
        // The pending flag makes this resume hide the list while it reloads.
        offers.pause().resume();
        assertEquals("the pending reload", View.GONE, offers.get().findViewById(R.id.offersRecyclerView).getVisibility());
        waitFor("the reloaded list", () -> shown(offers.get()).size() > 0);

        // A second resume with the flag already taken leaves the list visible, so the reload
        // happens only once.
        offers.pause().resume();
        assertEquals("a later return keeps the list", View.VISIBLE, offers.get().findViewById(R.id.offersRecyclerView).getVisibility());
    }

    @Test
    public void theHubAppliesTheStoresChosenAndTheListShowsOnlyTheirOffers() throws Exception {
        ActivityController<AllOffersActivity> offers = allOffers("subscribed");
        List<Integer> all = shown(offers.get());
        click(offers.get(), R.id.btn_filters_LL);
        offers.pause();
        ActivityController<FiltersActivity> hub = next(offers.get(), FiltersActivity.class);
        waitFor("the hub's state", () -> hub.get().findViewById(R.id.filters_progress_bar).getVisibility() == View.GONE);

        click(hub.get(), R.id.filterStoreItem);
        hub.pause();
        Activity stores = next(hub.get(), StoresFilterActivity.class).get();
        TextView search = stores.findViewById(R.id.text_SearchForStoresProducts);
        // Typing "mega" narrows the store list to a single row.
        search.setText("mega");
        RecyclerView rv = stores.findViewById(R.id.filtersStores_RV);
        waitFor("the search's one store", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        tapRow(stores, R.id.filtersStores_RV, 0, R.id.card_view);
        apply(stores);

        hub.resume();
        // The hub's store row now names the store that was picked.
        assertEquals("MegaStore", ((TextView) hub.get().findViewById(R.id.storesFiltersLine2)).getText().toString());
        apply(hub.get());
        expectFiltered(offers);
        assertNotEquals(all, shown(offers.get()));
        // One store filter gives a filter count of "1".
        assertEquals("1", ((TextView) offers.get().findViewById(R.id.contFilter)).getText().toString());
    }

    @Test
    public void eachFilterScreenAppliesItsChoiceAndTheListShowsTheServersResult() throws Exception {
        ActivityController<AllOffersActivity> offers = allOffers("subscribed");
        click(offers.get(), R.id.btn_filters_LL);
        offers.pause();
        ActivityController<FiltersActivity> hub = next(offers.get(), FiltersActivity.class);

        Activity source = fromHub(hub, R.id.filterOffersSource, SourceFilterActivity.class);
        waitFor("the source loaded", () -> source.findViewById(R.id.itemsSourceContainer).getVisibility() == View.VISIBLE);
        click(source, R.id.filterSoursInStore);
        apply(source);
        // In-store only is the source choice shown under the row.
        assertEquals(app.getString(R.string.filters_in_store_only), line(hub, R.id.offersSourceFiltersLine2));

        Activity products = fromHub(hub, R.id.filterProductsItem, ProductsFilterActivity.class);
        tapRow(products, R.id.filtersProducts_RV, 0, R.id.productTextContainer);
        RecyclerView rv = products.findViewById(R.id.filtersProducts_RV);
        // Each product row holds its own list of sub-products, which needs its own layout before
        // its first row can be tapped.
        RecyclerView subs = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.searchProductsSub_RV);
        subs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        subs.layout(0, 0, 1080, 1920);
        subs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.productSubTextContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        apply(products);
        assertNotEquals("", line(hub, R.id.productsFiltersLine2));

        pickFirst(fromHub(hub, R.id.filterBrandItem, BrandFilterActivity.class));
        assertNotEquals("", line(hub, R.id.brandFiltersLine2));
        pickFirst(fromHub(hub, R.id.filterModelItem, ModelFilterActivity.class));
        assertNotEquals("", line(hub, R.id.modelFiltersLine2));
        pickFirst(fromHub(hub, R.id.filterSizeItem, SizeFilterActivity.class));
        assertNotEquals("", line(hub, R.id.sizeFiltersLine2));

        Activity price = fromHub(hub, R.id.filterPriceRangeItem, PriceRangeFilterActivity.class);
        waitFor("the price range", () -> price.findViewById(R.id.priceRangeContainer).getVisibility() == View.VISIBLE);
        ((TextView) price.findViewById(R.id.filterRangeFrom)).setText("1");
        ((TextView) price.findViewById(R.id.filterRangeTo)).setText("9000");
        apply(price);
        String priceLine = line(hub, R.id.priceRangeFiltersLine2);
        // The price line must contain both bounds typed, as in "From 1 ... to 9000 ...".
        assertTrue(priceLine, priceLine.startsWith("From 1 ") && priceLine.contains(" to 9000 "));

        // Six filters were set: source, products, brand, model, size and price range.
        assertEquals(6, FiltersHelper.getFiltersCont(FiltersHelper.applyFilters));
        apply(hub.get());
        expectFiltered(offers);
        assertTrue(shown(offers.get()).size() > 0);
        // The list's badge shows the same count of 6.
        assertEquals("6", ((TextView) offers.get().findViewById(R.id.contFilter)).getText().toString());
    }

    @Test
    public void theHubFromOneProductStoreOrSimilarIsScopedToItAndResetClearsIt() throws Exception {
        // A null status keeps the free server status for this test.
        Activity explore = explore(null);
        Intent productIntent = new Intent(explore, OneProductActivity.class).putExtra("Source", "Products_tab").putExtra("key_ProductId", 11);
        ActivityController<OneProductActivity> product = Robolectric.buildActivity(OneProductActivity.class, productIntent).setup();
        waitFor("the product's offers", () -> shown(product.get()).size() > 0);
        final List<Integer> unfiltered = shown(product.get());

        click(product.get(), R.id.btn_filters_LL);
        product.pause();
        ActivityController<FiltersActivity> hub = next(product.get(), FiltersActivity.class);
        waitFor("the hub's state", () -> hub.get().findViewById(R.id.filters_progress_bar).getVisibility() == View.GONE);
        // Opened from a product, the hub hides its products row and the reset-and-apply bar.
        assertEquals(View.GONE, hub.get().findViewById(R.id.filterProductsItem).getVisibility());
        assertEquals("the product itself is no filter to apply", View.GONE, hub.get().findViewById(R.id.filtersResetApply).getVisibility());

        click(hub.get(), R.id.filterNewOffersItem);
        // Tapping new offers changes the filters at once; the test waits until "new_offers" is
        // active.
        waitFor("the new-offers switch on the server", () -> FiltersHelper.applyFilters.getActive_filters().contains("new_offers"));
        int count = api.getFiltersApply("device-1").execute().body().getResult_offers_count();
        // The apply button quotes the server's count of matching offers, for example 12 offers
        // gives the string filled with "12".
        assertEquals(app.getString(R.string.filters_apply_results, String.valueOf(count)),
                ((TextView) hub.get().findViewById(R.id.apply_filter_btn)).getText().toString());
        apply(hub.get());
        expectFiltered(product);
        // The one new-offers filter gives the product list a badge of "1".
        assertEquals("1", ((TextView) product.get().findViewById(R.id.contFilter)).getText().toString());

        click(product.get(), R.id.btn_filters_LL);
        product.pause();
        ActivityController<FiltersActivity> again = next(product.get(), FiltersActivity.class);
        // With a filter active, the reset-and-apply bar is shown on reopening.
        waitFor("the hub's state", () -> again.get().findViewById(R.id.filtersResetApply).getVisibility() == View.VISIBLE);
        click(again.get(), R.id.reset_filter_btn);
        // Reset closes the hub immediately.
        assertTrue(again.get().isFinishing());
        product.resume();
        // After reset the product list must match its first, unfiltered ids in order.
        waitFor("the product's offers unfiltered", () -> shown(product.get()).equals(unfiltered));
        assertTrue(api.getFiltersApply("device-1").execute().body().getActive_filters().isEmpty());
        // No active filters leaves the count badge hidden.
        assertEquals(View.GONE, product.get().findViewById(R.id.contFilterConteiner_RL).getVisibility());

        // Store 3 scopes the hub to that store, so its store row is hidden and the current stores
        // hold MegaStore.
        Intent storeIntent = new Intent(explore, OneStoreActivity.class).putExtra("Source", "Store_page").putExtra("key_RetailerId", 3);
        Activity store = Robolectric.buildActivity(OneStoreActivity.class, storeIntent).setup().get();
        click(store, R.id.btn_filters_LL);
        FiltersActivity storeHub = next(store, FiltersActivity.class).get();
        waitFor("the store's scope", () -> !FiltersHelper.applyFilters.getCurrent().getStores().getData().isEmpty());
        assertEquals(View.GONE, storeHub.findViewById(R.id.filterStoreItem).getVisibility());
        assertEquals("MegaStore", FiltersHelper.applyFilters.getCurrent().getStores().getData().get(0).getName_withLanguage());

        // Flyer 1001 scopes the hub to similar offers, which the server lists as the "similar"
        // filter.
        Intent similarIntent = new Intent(explore, SimilarProductsActivity.class).putExtra("key_FlyerId", 1001);
        Activity similar = Robolectric.buildActivity(SimilarProductsActivity.class, similarIntent).setup().get();
        click(similar, R.id.btn_filters_LL);
        next(similar, FiltersActivity.class);
        waitFor("the similar scope", () -> api.getFiltersApply("device-1").execute().body().getActive_filters().contains("similar"));
        // The similar scope adds nothing to the filter count.
        assertEquals("similar offers are no filter to count", 0, FiltersHelper.getFiltersCont(FiltersHelper.applyFilters));
    }

    /** The screen a gate opened. */
    private static Intent gate(Activity from, Class<?> expected) {
        Intent intent = nextScreen(from);
        // Only the target class is checked; the intent is returned so callers can read its extras.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void freeUsersMeetThePremiumPromptOnThePaidSortsAndFilters() throws Exception {
        ActivityController<AllOffersActivity> offers = allOffers(null);
        click(offers.get(), R.id.btn_sort_LL);
        Activity sort = open(nextScreen(offers.get()));
        // Free users see the premium badge on the best-price sort.
        assertEquals(View.VISIBLE, sort.findViewById(R.id.sortingBestPricePremium).getVisibility());
        click(sort, R.id.sortingFollowedItemsItem);
        // The prompt gets tab_number 2; the default of -1 makes a missing extra fail.
        assertEquals(2, gate(sort, PremiumPrompt.class).getIntExtra("tab_number", -1));
        // A gated choice leaves the sort dialog open.
        assertFalse(sort.isFinishing());

        click(offers.get(), R.id.btn_filters_LL);
        ActivityController<FiltersActivity> hub = next(offers.get(), FiltersActivity.class);
        click(hub.get(), R.id.filterBestPriceItem);
        assertEquals(2, gate(hub.get(), PremiumPrompt.class).getIntExtra("tab_number", -1));
        click(hub.get(), R.id.filterFollowedItem);
        gate(hub.get(), PremiumPrompt.class);

        Activity brand = fromHub(hub, R.id.filterBrandItem, BrandFilterActivity.class);
        tapRow(brand, R.id.filtersProducts_RV, 0, R.id.productTextContainer);
        // Even a brand pick is gated for a free user.
        gate(brand, PremiumPrompt.class);
        Activity price = fromHub(hub, R.id.filterPriceRangeItem, PriceRangeFilterActivity.class);
        waitFor("the price range", () -> price.findViewById(R.id.priceRangeContainer).getVisibility() == View.VISIBLE);
        ((TextView) price.findViewById(R.id.filterRangeFrom)).setText("5");
        click(price, R.id.apply_filter_btn);
        gate(price, PremiumPrompt.class);
        // A gated price range keeps its screen open.
        assertFalse(price.isFinishing());

        TestHost.settle();
        // After all the gates, the server has no active filters, so no gated choice reached it.
        assertTrue(api.getFiltersApply("device-1").execute().body().getActive_filters().isEmpty());
    }

    @Test
    public void theGatesRouteByStatusAndAVerifiedTrialPassesThem() throws Exception {
        SpHelper.setEmailIsVerify(app, false);
        ActivityController<AllOffersActivity> offers = allOffers("trial");
        click(offers.get(), R.id.btn_sort_LL);
        Activity sort = open(nextScreen(offers.get()));
        click(sort, R.id.sortingBestPriceItem);
        // An unverified trial user is sent to login with its sign-up text on.
        assertTrue(gate(sort, LoginActivity.class).getBooleanExtra("show_sign_up_text", false));
        TestHost.settle();

        offers = allOffers("billing_issue");
        click(offers.get(), R.id.btn_filters_LL);
        FiltersActivity hub = next(offers.get(), FiltersActivity.class).get();
        click(hub, R.id.filterBestPriceItem);
        // A billing issue routes to the payment status screen with a false result.
        assertFalse(gate(hub, PaymentStatusResult.class).getBooleanExtra("result", true));
        TestHost.settle();

        offers = allOffers("trial");
        // The verified flag is set before the hub opens, so the trial passes the gates.
        SpHelper.setEmailIsVerify(app, true);
        click(offers.get(), R.id.btn_filters_LL);
        FiltersActivity trialHub = next(offers.get(), FiltersActivity.class).get();
        waitFor("the hub's state", () -> trialHub.findViewById(R.id.filters_progress_bar).getVisibility() == View.GONE);
        // The premium badge on best price is hidden for the verified trial.
        assertEquals(View.GONE, trialHub.findViewById(R.id.filtersBestPricePremium).getVisibility());
        click(trialHub, R.id.filterBestPriceItem);
        waitFor("best price on the server", () -> api.getFiltersApply("device-1").execute().body().getActive_filters().contains("bestprice"));
        // Best price applied on the server without starting any screen.
        assertEquals(null, shadowOf(trialHub).getNextStartedActivity());
    }
}
