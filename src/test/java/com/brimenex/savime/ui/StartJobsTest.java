/*
 * Robolectric tests that launch StartActivity and follow where it sends the device: to location
 * choice and onboarding for a new user, to Home or a pushed tab for a returning one, and to the
 * plans or no-connection screen. setUp starts the stub server but does not mark a returning user,
 * so a test takes the new-user path unless it calls TestHost.returningUser itself. Dialog answers
 * are handed back with receiveResult, and list rows are measured and laid out before they are
 * clicked, because a row must have bounds before it can be found or clicked.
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
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.brimenex.savime.R;
import com.brimenex.savime.TestHost;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.CityLocationRealm;
import com.brimenex.savime.database.model.ProductSubCategoriesRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.ui.navigationexplore.ExploreNavigationActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.onboardingproducts.OnboardingProductsActivity;
import com.brimenex.savime.ui.onboardingstores.OnboardingStoreActivity;
import com.brimenex.savime.ui.views.MyDialogLocation;
import com.brimenex.savime.utils.SpHelper;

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
 * The first run and the start: from the launcher, a new user picks a country and a city, then
 * stores and products, and arrives at Home; a returning user goes straight to Home or to the tab
 * a push asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Used to read server state that the screens should have changed.
     */
    private ApiService api;

    @Before
    public void setUp() {
        TestHost.start();
        api = RetrofitHelper.getService();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** Picks the entry of a location dialog that shows the text, and hands the answer back. */
    private void choose(Activity welcome, int field, String text) {
        // Clicking the field must start the location dialog next.
        click(welcome, field);
        Intent dialogIntent = nextScreen(welcome);
        assertEquals(MyDialogLocation.class.getName(), dialogIntent.getComponent().getClassName());
        MyDialogLocation dialog = open(dialogIntent);
        ListView list = dialog.findViewById(R.id.location_LV);
        // The dialog's entries come in its dialogBody extra, so the entry's index there is the
        // position to click.
        int position = dialogIntent.getStringArrayListExtra("dialogBody").indexOf(text);
        assertTrue(text + " offered", position >= 0);
        // The ListView is measured and laid out so it has a size before a row is built and
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // getView with no recycled view builds a fresh row for that position; performItemClick
        // then calls the list's item listener with the position, also passed as the id.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        // The chosen entry reaches the welcome screen only once the result is handed back here.
        shadowOf(welcome).receiveResult(dialogIntent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    /** Taps the first row of a list the way a user does. */
    private static void tapRow(RecyclerView list) {
        // RecyclerView creates view holders only during layout, so an exact 1080 by 1920 pass is
        // needed before findViewHolderForAdapterPosition can return row 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_view).performClick();
        // Idling the main looper runs work the click posted, so its effects are in place when the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewUserChoosesALocationThenStoresAndProductsAndArrivesHome() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With no saved state the start goes to the location welcome.
        Activity welcome = open(nextScreen(start));
        assertEquals(WelcomeSelectLocationActivity.class, welcome.getClass());

        final Realm realm = Realm.getDefaultInstance();
        // Waits for the server's locations to reach Realm before any dialog is used.
        waitFor("the locations from the server", () -> !realm.where(CityLocationRealm.class).findAll().isEmpty());
        // Without a country and a city the start button stays invisible.
        assertEquals("start saving is refused without a choice",
                View.INVISIBLE, welcome.findViewById(R.id.btn_StartSaving).getVisibility());

        choose(welcome, R.id.text_SelectCountry, "Saudi Arabia");
        choose(welcome, R.id.text_SelectCity, "Riyadh");
        click(welcome, R.id.btn_StartSaving);

        Activity stores = open(nextScreen(welcome));
        assertEquals(OnboardingStoreActivity.class, stores.getClass());
        // The picked city is stored in SpHelper as id 11 by the time the stores screen opens, and
        // the server then answers 200 for this device's settings.
        assertEquals(11, SpHelper.getIdCityLocation(stores));
        assertEquals(200, api.getSettingsByDeviceToken("device-1").execute().code());

        final RecyclerView storeList = stores.findViewById(R.id.onboarding_RV);
        waitFor("the stores", () -> storeList.getAdapter() != null && storeList.getAdapter().getItemCount() > 0);
        tapRow(storeList);
        // The tapped store is read back as the first retailer in Realm marked isFavorite 1.
        final int chosenStore = realm.where(RetailerSubCategoriesRealm.class).equalTo("isFavorite", 1).findFirst().getId();
        // Polls the server's favourite stores until one has that id.
        waitFor("the favourite on the server", () -> {
            for (RetailerModel store : api.getFavoriteStore(1, "device-1").execute().body()) {
                if (store.getId() == chosenStore) return true;
            }
            return false;
        });
        click(stores, R.id.btn_Done);

        Activity products = open(nextScreen(stores));
        assertEquals(OnboardingProductsActivity.class, products.getClass());
        final RecyclerView productList = products.findViewById(R.id.onboarding_RV);
        waitFor("the products", () -> productList.getAdapter() != null && productList.getAdapter().getItemCount() > 0);
        tapRow(productList);
        click(products, R.id.btn_Done);

        // Done on the products screen starts Home, and the server must then report exactly one
        // followed product, the one row tapped.
        assertEquals(HomeActivity.class.getName(), nextScreen(products).getComponent().getClassName());
        waitFor("the follow on the server",
                () -> api.getFollowedProducts("device-1", 1, 10).execute().body().getPagination().getTotal() == 1);
    }

    @Test
    public void aReturningUserGoesHomeOrToThePushedTab() throws Exception {
        // Marked as returning before the start is built, so it skips onboarding.
        TestHost.returningUser();
        Application app = RuntimeEnvironment.getApplication();

        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextScreen(start).getComponent().getClassName());
        final Realm realm = Realm.getDefaultInstance();
        // The start also loads stores and products into Realm; both tables must fill before the
        // second start below.
        waitFor("the stores and products loaded at the start",
                () -> !realm.where(RetailerSubCategoriesRealm.class).findAll().isEmpty()
                        && !realm.where(ProductSubCategoriesRealm.class).findAll().isEmpty());
        TestHost.settle();

        // The tab_number extra, as a push sets it, makes the start open the Explore screen for tab
        // 1.
        Intent push = new Intent(app, StartActivity.class).putExtra("tab_number", 1);
        Activity fromPush = Robolectric.buildActivity(StartActivity.class, push).setup().get();
        assertEquals(ExploreNavigationActivity.class.getName(), nextScreen(fromPush).getComponent().getClassName());
    }

    @Test
    public void withoutAConnectionOrAfterTheTrialTheStartOpensTheirScreens() throws Exception {
        // Takes the server handle from TestHost.start so this device's status can be changed.
        StubServer server = TestHost.start();
        TestHost.returningUser();
        Application app = RuntimeEnvironment.getApplication();

        // An unsubscribed status with a start and end time makes the start open the plans screen
        // with the not_can_click_bask extra present.
        server.state().setStatus("device-1", "unsubscribed", "2026-01-01 00:00:00", "2026-01-31 00:00:00");
        Intent plans = nextScreen(Robolectric.buildActivity(StartActivity.class).setup().get());
        assertEquals(PackagesActivity.class.getName(), plans.getComponent().getClassName());
        assertTrue(plans.hasExtra("not_can_click_bask"));
        TestHost.settle();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network reported, a new start goes to the no-connection screen.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent offline = nextScreen(Robolectric.buildActivity(StartActivity.class).setup().get());
        assertEquals(NoInternetConnectionActivity.class.getName(), offline.getComponent().getClassName());
    }
}
