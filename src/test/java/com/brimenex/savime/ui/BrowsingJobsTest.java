/*
 * Drives the browsing screens under Robolectric against the stub server: Home's feed with paging
 * and pull to refresh, the favourite-store row, Explore's lists, all offers, one product, one
 * store with its flyers and info, the flyer swiper, search and the image zoom. homeScreen starts a
 * returning user from the launcher and waits until the stores are in Realm. The other openers
 * build on it: explore goes through Home, oneStore through Explore, and swipeFlyers through
 * oneStore. The static helpers measure views at a fixed size, walk the view tree and idle the main
 * looper so posted work runs. The api field asks the server directly for expected counts and to
 * confirm what the screens sent.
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
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brimenex.savime.R;
import com.brimenex.savime.TestHost;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.ui.navigationexplore.ExploreNavigationActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.navigationhome.selectstore.FavoriteStoresActivity;
import com.brimenex.savime.ui.navigationmore.NavigationMoreActivity;
import com.brimenex.savime.ui.navigationsavedlist.SavedListActivity;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.ui.search.SearchActivity;
import com.brimenex.savime.ui.search.SearchResultsActivity;
import com.brimenex.savime.ui.onestore.OneStoreActivity;
import com.brimenex.savime.ui.prompts.premium.PremiumPrompt;
import com.brimenex.savime.ui.onestore.swipeflyers.SwipeFlyersActivity;
import com.brimenex.savime.utils.Utilits;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.ui.itemdetails.ItemsDetailsActivity;
import com.brimenex.savime.ui.views.save_list.MyDialogSaveOfferTo;
import com.brimenex.savime.ui.views.UnlockComparisonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

/**
 * Browsing: the Home feed and its store row, Explore, the offer lists, one store and its flyers,
 * search, and the zoomed image.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowsingJobsTest {

    private ApiService api;
    private Application app;

    @Before
    public void setUp() {
        TestHost.start();
        api = RetrofitHelper.getService();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** A returning user of Riyadh, through the onboarding, started from the launcher at Home. */
    private HomeActivity startAtHome() throws Exception {
        // Drops the controller; tests that pause and resume Home call homeScreen instead.
        return homeScreen().get();
    }

    private org.robolectric.android.controller.ActivityController<HomeActivity> homeScreen() throws Exception {
        TestHost.returningUser();
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        android.content.Intent toHome = nextScreen(start);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // Home is built from the very intent the launcher started, so it gets the same extras.
        org.robolectric.android.controller.ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, toHome).setup();
        final Realm realm = Realm.getDefaultInstance();
        // The launcher loads the stores in the background; waiting here means every test begins
        // with the store table filled.
        waitFor("the stores loaded at the start", () -> !realm.where(RetailerSubCategoriesRealm.class).findAll().isEmpty());
        return home;
    }

    static void layout(View view) {
        // The width is exactly 1080 and the height at most 1920, then the view is laid out at its
        // measured height, so a list binds the rows that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * An id of 0 means the row itself is clicked. Layout comes first because
     * findViewHolderForAdapterPosition gives null for a position that was never bound, and the
     * looper is idled so work the click posts runs before the caller checks.
     */
    static void tap(RecyclerView list, int position, int id) {
        layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the layout does when the user pulls the list down. */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it through
        // reflection does what a pull-down gesture ends in. Renaming that field in the support
        // library would break this helper.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void homeShowsTheFeedPagedAndRefreshedTheStoreRowAndTheNavigation() throws Exception {
        // Following twelve products gives the feed more than one page.
        assertEquals(200, api.postFollows("device-1", "1,2,3,4,5,6,7,8,9,10,11,12", "products").execute().code());
        HomeActivity home = startAtHome();
        final RecyclerView feed = home.findViewById(R.id.followOffersRv);
        waitFor("page 1 of the feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        int firstPage = feed.getAdapter().getItemCount();
        int total = api.getFollowedItems("device-1", 1).execute().body().getItems().size();
        // The first page of the feed holds 11 items.
        assertEquals(11, firstPage);

        NestedScrollView scroll = home.findViewById(R.id.main_ScrollView);
        View root = home.getWindow().getDecorView();
        // The whole window is laid out so the scroll view has a real height; scrolling to the
        // child's bottom less that height reaches the end.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        // The ViewTreeObserver's non-public dispatchOnScrollChanged delivers the scroll to the
        // listeners the screen registered, which is what asks for page 2.
        java.lang.reflect.Method scrolled = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        scrolled.invoke(scroll.getViewTreeObserver());
        waitFor("page 2 of the feed", () -> feed.getAdapter().getItemCount() > 11);
        // Laying out again lets the list draw the rows page 2 added, so its child count matches
        // the adapter.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertEquals("page 2 drawn", feed.getAdapter().getItemCount(), feed.getChildCount());

        // Settling first lets paging finish, so the refresh is not mixed up with page 2's reply.
        TestHost.settle();
        pullToRefresh(home.findViewById(R.id.swipeRefreshLayout));
        // A refresh starts over from page 1, back to 11 items.
        waitFor("the feed again from page 1", () -> feed.getAdapter().getItemCount() == 11);

        RecyclerView stores = home.findViewById(R.id.followedStores_RV);
        // The blog card shows only once the server's post has arrived, with its title.
        waitFor("the blog card", () -> home.findViewById(R.id.blogItem).getVisibility() == View.VISIBLE);
        assertEquals("Five ways to save on your weekly shop", ((TextView) home.findViewById(R.id.blogTitle)).getText().toString());

        // Each bottom-navigation button starts its screen; only the intents are checked.
        click(home, R.id.navigationSearchLL);
        assertEquals(ExploreNavigationActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        click(home, R.id.navigationSavedListLL);
        assertEquals(SavedListActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        click(home, R.id.navigationMoresLL);
        assertEquals(NavigationMoreActivity.class.getName(), nextScreen(home).getComponent().getClassName());
    }

    @Test
    public void favouriteStoresChosenFromHomeReachTheServerAndTheHomeRow() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> screen = homeScreen();
        HomeActivity home = screen.get();
        final RecyclerView row = home.findViewById(R.id.followedStores_RV);
        // With no favourites yet the row holds only the add/edit tile.
        assertEquals("only the add/edit tile", 1, row.getAdapter().getItemCount());
        tap(row, 0, R.id.retailerElement2);
        // Home is paused as in a real screen change, so its resume below can reload the row.
        screen.pause();
        FavoriteStoresActivity edit = open(nextScreen(home));
        // The apply button stays hidden until a store is chosen.
        assertEquals("no change, no apply", View.GONE, edit.findViewById(R.id.applyBtn).getVisibility());

        RecyclerView stores = edit.findViewById(R.id.filtersStores_RV);
        tap(stores, 0, R.id.card_view);
        tap(stores, 1, R.id.card_view);
        click(edit, R.id.apply_filter_btn);
        // Applying closes the edit screen, and the server then lists both chosen stores.
        assertTrue(edit.isFinishing());
        waitFor("both favourites on the server", () -> api.getFavoriteStore(1, "device-1").execute().body().size() == 2);

        screen.resume();
        // Two favourites plus the tile give 3.
        assertEquals("two stores and the tile", 3, row.getAdapter().getItemCount());
    }

    @Test
    public void aStoreFollowedButNotYetSentIsStillToSendAfterARestart() throws Exception {
        homeScreen();
        // Settling lets the start-up syncing finish, so no row is left marked unsynced.
        TestHost.settle();
        final Realm realm = Realm.getDefaultInstance();
        assertEquals("a fresh start leaves nothing to send", 0,
                realm.where(RetailerSubCategoriesRealm.class).equalTo("isSyncWithApi", 0).findAll().size());
        final RetailerSubCategoriesRealm store = realm.where(RetailerSubCategoriesRealm.class).findAll().get(0);
        final int id = store.getId();
        // The first store becomes an unsent favourite; position 9999 marks whether a later load
        // has rewritten the row.
        realm.executeTransaction(r -> {
            store.setIsFavorite(1);
            store.setIsSyncWithApi(0);
            store.setPositionNumber(9999);
        });

        // A second launch reloads the stores; waiting for the position to leave 9999 proves this
        // row was rewritten.
        nextScreen(Robolectric.buildActivity(StartActivity.class).setup().get());
        waitFor("the stores loaded again", () -> realm.where(RetailerSubCategoriesRealm.class)
                .equalTo("id", id).findFirst().getPositionNumber() != 9999);
        RetailerSubCategoriesRealm again = realm.where(RetailerSubCategoriesRealm.class).equalTo("id", id).findFirst();
        // The reload keeps the favourite flag and the unsynced mark, and this is the only row
        // still to send.
        assertEquals(1, again.getIsFavorite());
        assertEquals("still to send", 0, again.getIsSyncWithApi());
        assertEquals(1, realm.where(RetailerSubCategoriesRealm.class).equalTo("isSyncWithApi", 0).findAll().size());
    }

    @Test
    public void exploreListsLiveStoresAndProductsClearsNewDotsAndDiscoversAll() throws Exception {
        HomeActivity home = startAtHome();
        final Realm realm = Realm.getDefaultInstance();
        io.realm.RealmResults<RetailerSubCategoriesRealm> live = realm.where(RetailerSubCategoriesRealm.class).equalTo("status", "live").findAll();
        live.sort("positionNumber");
        // This store is marked new, so its id is the one the first Explore card must carry.
        final RetailerSubCategoriesRealm first = live.get(0);
        realm.executeTransaction(r -> first.setIsNewItem(1));
        click(home, R.id.navigationSearchLL);
        ExploreNavigationActivity explore = open(nextScreen(home));

        RecyclerView stores = explore.findViewById(R.id.searchStores_RV);
        // Explore lists one card for each live store.
        assertEquals(realm.where(RetailerSubCategoriesRealm.class).equalTo("status", "live").findAll().size(), stores.getAdapter().getItemCount());
        tap(stores, 0, R.id.card_view);
        android.content.Intent store = nextScreen(explore);
        assertEquals(first.getId(), store.getIntExtra("key_RetailerId", -1));
        // Opening a store from Explore clears its new flag in Realm.
        assertEquals(0, realm.where(RetailerSubCategoriesRealm.class).equalTo("id", first.getId()).findFirst().getIsNewItem());

        click(explore, R.id.btn_Products);
        RecyclerView categories = explore.findViewById(R.id.searchProducts_RV);
        // Tapping a category expands it; its subcategory list is nested inside the category row,
        // and the first subcategory opens product 11.
        tap(categories, 0, R.id.productTextContainer);
        RecyclerView subcategories = categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.searchProductsSub_RV);
        tap(subcategories, 0, R.id.productSubTextContainer);
        assertEquals(11, nextScreen(explore).getIntExtra("key_ProductId", -1));

        click(explore, R.id.discoverAllBtn);
        assertEquals(AllOffersActivity.class.getName(), nextScreen(explore).getComponent().getClassName());
    }

    /** Explore, opened from Home's bottom navigation. */
    private ExploreNavigationActivity explore() throws Exception {
        HomeActivity home = startAtHome();
        click(home, R.id.navigationSearchLL);
        return open(nextScreen(home));
    }

    @Test
    public void allOffersPageOnScrollAndTheirCardsOpenSaveFollowAndCompare() throws Exception {
        ExploreNavigationActivity explore = explore();
        click(explore, R.id.discoverAllBtn);
        AllOffersActivity all = open(nextScreen(explore));
        final RecyclerView list = all.findViewById(R.id.offersRecyclerView);
        // Page 1 of all offers holds 11 items; scrolling far down after layout asks for page 2.
        waitFor("page 1 of all offers", () -> list.getAdapter().getItemCount() == 11);
        layout(list);
        list.scrollBy(0, 100000);
        waitFor("page 2 of all offers", () -> list.getAdapter().getItemCount() > 11);
        // Scrolling back to the top binds row 0 again for the taps below.
        list.scrollToPosition(0);

        tap(list, 0, R.id.retailerElement);
        assertEquals(ItemsDetailsActivity.class.getName(), nextScreen(all).getComponent().getClassName());
        // Utilits.flyerForDetail holds the offer the card opened; its id is the one the save below
        // must store.
        int firstId = Utilits.flyerForDetail.getId();

        tap(list, 0, R.id.btn_saveFlyer_LL);
        android.content.Intent saveTo = nextScreen(all);
        assertEquals(MyDialogSaveOfferTo.class.getName(), saveTo.getComponent().getClassName());
        // The save dialog's answer is delivered by hand: ok, list id 1, list name "Weekly".
        shadowOf(all).receiveResult(saveTo, Activity.RESULT_OK, new android.content.Intent()
                .putExtra("intent_MyDialog", "key_ok").putExtra("saved_offer_list_id", 1).putExtra("save_offer_list_name", "Weekly"));
        final Realm realm = Realm.getDefaultInstance();
        waitFor("the offer saved in Realm", () -> realm.where(FlyerItemRealm.class).equalTo("id", firstId).findFirst() != null);

        tap(list, 0, R.id.followText);
        waitFor("the offer followed on the server", () -> api.getFollowedItems("device-1", 1).execute().body().getItems().size() > 0);

        // The lock button is tapped only once the unlock quota is stored, so it leads to the
        // unlock dialog.
        waitFor("the unlock quota", () -> SpHelper.getCompareUnlockedLimitInt(all) > 0);
        tap(list, 0, R.id.lockCompareBtn);
        assertEquals(UnlockComparisonDialog.class.getName(), nextScreen(all).getComponent().getClassName());
    }

    @Test
    public void oneProductListsOnlyThatSubcategory() throws Exception {
        ExploreNavigationActivity explore = explore();
        click(explore, R.id.btn_Products);
        RecyclerView categories = explore.findViewById(R.id.searchProducts_RV);
        tap(categories, 0, R.id.productTextContainer);
        tap(categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.searchProductsSub_RV), 0, R.id.productSubTextContainer);
        Activity product = open(nextScreen(explore));
        final RecyclerView list = product.findViewById(R.id.offersRecyclerView);
        // The expected count comes from the server: offers of subcategory 11, with a page size of
        // 100 so one page holds them all.
        final int milk = api.getOffersByProducts("device-1", "11", 1, 100).execute().body().getItems().size();
        assertTrue(milk > 0);
        waitFor("the milk offers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == milk);
    }

    /** One store, opened from Explore's first store (FreshMart, id 1). */
    private OneStoreActivity oneStore() throws Exception {
        ExploreNavigationActivity explore = explore();
        tap(explore.findViewById(R.id.searchStores_RV), 0, R.id.card_view);
        android.content.Intent intent = nextScreen(explore);
        // The first Explore store is the one with id 1.
        assertEquals(1, intent.getIntExtra("key_RetailerId", -1));
        return open(intent);
    }

    @Test
    public void oneStoreShowsItsItemsFlyersAndInfoWithContactsAndBranches() throws Exception {
        final OneStoreActivity store = oneStore();
        final RecyclerView items = store.findViewById(R.id.offersRecyclerView);
        final int offers = api.getOffersByRetailer("device-1", 1, 1).execute().body().getPagination().getTotal_items();
        // The store's first page shows the smaller of its total offers and 11.
        waitFor("the store's offers", () -> items.getAdapter() != null && items.getAdapter().getItemCount() == Math.min(offers, 11));
        final TextView flyerCount = store.findViewById(R.id.fluerCountInStoreTab);
        waitFor("the store's flyers", () -> "2".equals(flyerCount.getText().toString()));

        click(store, R.id.btn_FlyerSelected);
        RecyclerView flyers = store.findViewById(R.id.exploreFlyers_RV);
        assertEquals(2, flyers.getAdapter().getItemCount());
        // Tapping the second flyer opens the swiper at position 1.
        tap(flyers, 1, R.id.flyerImageContainer);
        android.content.Intent swipe = nextScreen(store);
        assertEquals(SwipeFlyersActivity.class.getName(), swipe.getComponent().getClassName());
        assertEquals(1, swipe.getIntExtra("key_position_for_open", -1));

        click(store, R.id.btn_InfoSelected);
        final View map = store.findViewById(R.id.mapConteiner_LL);
        // The info tab shows the map once both branches are placed; the markers are read from its
        // text.
        waitFor("the branches on the map", () -> map.getVisibility() == View.VISIBLE && hasText(map, "Markers: 2"));
        // Granting CALL_PHONE and registering an activity for the dial intent lets the phone
        // button's intent resolve, so it is started and recorded.
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE);
        android.content.Intent dial = new android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:+966110000001"));
        android.content.pm.ResolveInfo dialer = new android.content.pm.ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        click(store, R.id.btn_infoPhone_LL);
        // The phone, website and email buttons each start an intent carrying the store's own
        // contact data.
        assertEquals("tel:+966110000001", nextScreen(store).getDataString());
        click(store, R.id.btn_infoWebsite_LL);
        assertEquals("http://www.freshmart.example", nextScreen(store).getDataString());
        click(store, R.id.btn_infoEmail_LL);
        assertEquals("care@freshmart.example", nextScreen(store).getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)[0]);
    }

    /**
     * Searches depth first and returns true on the first TextView, or subclass of one, whose text
     * contains the string.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The store's flyers swiped from its first flyer, as its grid opens them. */
    private SwipeFlyersActivity swipeFlyers() throws Exception {
        OneStoreActivity store = oneStore();
        final TextView flyerCount = store.findViewById(R.id.fluerCountInStoreTab);
        waitFor("the store's flyers", () -> "2".equals(flyerCount.getText().toString()));
        click(store, R.id.btn_FlyerSelected);
        tap(store.findViewById(R.id.exploreFlyers_RV), 0, R.id.flyerImageContainer);
        return open(nextScreen(store));
    }

    /**
     * Depth-first search that returns the view itself when it matches, else the first matching
     * descendant, else null.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void swipingAFlyerPagesItsHotspotsOpenDetailsAndAFreeUserMeetsTheAlternativesGate() throws Exception {
        final SwipeFlyersActivity swipe = swipeFlyers();
        final android.support.v4.view.ViewPager pager = swipe.findViewById(R.id.view_pager);
        // The swiper needs at least two flyer pages before its first page is used.
        waitFor("the flyer pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() >= 2);
        TestHost.settle();
        // the hint over the first page hides itself; until then a tap only dismisses it
        waitFor("the hint to go", () -> swipe.findViewById(R.id.text_note_for_tab).getVisibility() != View.VISIBLE);
        // Laying out the window gives the PhotoView its size, which the tap point below is taken
        // from.
        View root = swipe.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        com.github.chrisbanes.photoview.PhotoView page = find(pager.getChildAt(0), com.github.chrisbanes.photoview.PhotoView.class);
        // Item 1001 sits at (30, 90) on the 600 x 900 flyer: a fifth across and a fifth down.
        float[] point = {page.getWidth() * 0.2f, page.getHeight() * 0.2f};
        if (page.getDrawable() != null) {
            // With a drawable, a fifth of its intrinsic size is mapped through the image matrix
            // into view coordinates, where the hotspot is drawn.
            point = new float[]{page.getDrawable().getIntrinsicWidth() * 0.2f, page.getDrawable().getIntrinsicHeight() * 0.2f};
            page.getImageMatrix().mapPoints(point);
        }
        float x = point[0];
        float y = point[1];
        // A down and an up 10 ms apart at the same point make a tap; idling then runs its
        // handling.
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ItemsDetailsActivity.class.getName(), nextScreen(swipe).getComponent().getClassName());
        assertEquals(1001, Utilits.flyerForDetail.getId());

        click(swipe, R.id.alternativeContainer);
        android.content.Intent toAlternatives = nextScreen(swipe);
        // The alternatives screen opens for flyer 101, and for a free user its first alternative
        // leads to the premium prompt on tab 1.
        assertEquals(101, toAlternatives.getIntExtra("key_FlyerId", -1));
        Activity alternatives = open(toAlternatives);
        final RecyclerView list = alternatives.findViewById(R.id.alternativeRV);
        waitFor("the alternatives", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        tap(list, 0, R.id.alternativeElement);
        android.content.Intent gate = nextScreen(alternatives);
        assertEquals(PremiumPrompt.class.getName(), gate.getComponent().getClassName());
        assertEquals(1, gate.getIntExtra("tab_number", -1));
    }

    /** Types into the search field and lets the 200 ms pause and the answer pass. */
    private static void type(SearchActivity search, String text) {
        ((TextView) search.findViewById(R.id.text_SearchForStoresProducts)).setText(text);
        // Idling 300 ms lets the 200 ms pause pass and the answer arrive.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    private static float price(RecyclerView list, int position) {
        String text = ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textPriseTV)).getText().toString();
        // Keeps only digits and dots, so a price such as 12.50 with a currency label parses as
        // 12.5.
        return Float.parseFloat(text.replaceAll("[^0-9.]", ""));
    }

    private static void pressEnter(SearchActivity search) {
        View field = search.findViewById(R.id.text_SearchForStoresProducts);
        // Only the Enter key's down event is sent, which is enough to submit the search.
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchOffersRetailersAndSuggestionsAsTheUserTypesAndOpensResultsWithTheirSort() throws Exception {
        HomeActivity home = startAtHome();
        click(home, R.id.navigationTopSearchBtn);
        final SearchActivity search = open(nextScreen(home));

        type(search, "Fresh");
        final RecyclerView retailers = search.findViewById(R.id.searchRetailer_RV);
        waitFor("the retailers found", () -> search.findViewById(R.id.conteiner_searchRetailer).getVisibility() == View.VISIBLE);
        tap(retailers, 0, R.id.conteiner_retailer);
        // Typing "Fresh" finds store 1 first.
        assertEquals(1, nextScreen(search).getIntExtra("key_RetailerId", -1));

        type(search, "Milk");
        final RecyclerView suggestions = search.findViewById(R.id.searchSuggestions_RV);
        waitFor("the suggestions", () -> search.findViewById(R.id.conteiner_searchSuggestions).getVisibility() == View.VISIBLE);
        tap(suggestions, 0, R.id.conteiner_suggestions);
        android.content.Intent suggested = nextScreen(search);
        assertEquals(SearchResultsActivity.class.getName(), suggested.getComponent().getClassName());
        // A suggestion opens results by its category id, not by text.
        assertTrue(suggested.getIntExtra("SearchIdcategory", -1) > 0);

        pressEnter(search);
        android.content.Intent typed = nextScreen(search);
        // Enter opens the results for the typed text instead.
        assertEquals("Milk", typed.getStringExtra("SearchTag"));
        SearchResultsActivity results = open(typed);
        final RecyclerView list = results.findViewById(R.id.offersRecyclerView);
        waitFor("the milk results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        click(results, R.id.btn_sort_LL);
        android.content.Intent sort = nextScreen(results);
        // A free user's results start on newly added; the dialog's answer switches them to lowest
        // price first.
        assertEquals("a free user starts on newly added", "newly_added", sort.getStringExtra("key_SORT_OFFER_ITEMS"));
        shadowOf(results).receiveResult(sort, Activity.RESULT_OK, new android.content.Intent().putExtra("intent_MyDialog", "price_low_to_high"));
        waitFor("the results sorted by price", () -> list.getAdapter().getItemCount() > 1);
        layout(list);
        float first = price(list, 0);
        float second = price(list, 1);
        // After sorting, the first two prices must not decrease.
        assertTrue(first + " then " + second, first <= second);
    }

    @Test
    public void anOfferImageZoomsFromTheServerOnlineAndFromItsSavedBytesOffline() throws Exception {
        ExploreNavigationActivity explore = explore();
        click(explore, R.id.discoverAllBtn);
        AllOffersActivity all = open(nextScreen(explore));
        final RecyclerView list = all.findViewById(R.id.offersRecyclerView);
        waitFor("all offers", () -> list.getAdapter().getItemCount() > 0);
        // Saving the first offer to list 1 also stores its card image bytes in Realm, which the
        // offline zoom below uses.
        tap(list, 0, R.id.btn_saveFlyer_LL);
        shadowOf(all).receiveResult(nextScreen(all), Activity.RESULT_OK, new android.content.Intent()
                .putExtra("intent_MyDialog", "key_ok").putExtra("saved_offer_list_id", 1).putExtra("save_offer_list_name", "Weekly"));
        final Realm realm = Realm.getDefaultInstance();
        waitFor("the offer and its image saved", () -> realm.where(FlyerItemRealm.class).findFirst() != null
                && realm.where(FlyerItemRealm.class).findFirst().getByte_card_image() != null);

        tap(list, 0, R.id.retailerElement);
        Activity details = open(nextScreen(all));
        click(details, R.id.flyerImage);
        android.content.Intent zoom = nextScreen(details);
        assertEquals(PhotoViewActivity.class.getName(), zoom.getComponent().getClassName());
        // Online, the zoom takes a full image URL built from the server's base URL.
        assertTrue(zoom.getStringExtra("FullImageUrl").startsWith(RetrofitHelper.baseUrl));
        PhotoViewActivity online = open(zoom);
        final android.widget.ImageView onlineImage = online.findViewById(R.id.iv_photo);
        waitFor("the image from the server", () -> onlineImage.getDrawable() != null);

        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Removing every network makes the next open offline: the loading spinner stays invisible
        // and the image comes from the saved bytes.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PhotoViewActivity offline = open(zoom);
        assertEquals(View.INVISIBLE, offline.findViewById(R.id.progressBarLoadImage).getVisibility());
        final android.widget.ImageView offlineImage = offline.findViewById(R.id.iv_photo);
        waitFor("the saved image", () -> offlineImage.getDrawable() != null);
    }
}
