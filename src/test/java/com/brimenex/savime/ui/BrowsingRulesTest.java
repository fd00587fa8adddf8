/*
 * Robolectric tests that start the app at its launcher as a returning user and follow the intents
 * it fires, with a stub server answering the app's calls. Each test sets the user's status on the
 * server first, then calls startAtHome, which opens Home only after the launcher has stored its
 * stores in Realm. Tests that need more than one status call TestHost.settle between phases and
 * open a fresh Home each time. Checks then read views or the next started intent, or ask the
 * server through the same ApiService the app uses.
 */
package com.brimenex.savime.ui;

import static com.brimenex.savime.TestHost.click;
import static com.brimenex.savime.TestHost.nextScreen;
import static com.brimenex.savime.TestHost.open;
import static com.brimenex.savime.TestHost.waitFor;
import static com.brimenex.savime.ui.BrowsingJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brimenex.savime.R;
import com.brimenex.savime.TestHost;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.onestore.alternative.AlternativeActivity;
import com.brimenex.savime.ui.search.SearchActivity;
import com.brimenex.savime.ui.search.SearchResultsActivity;
import com.brimenex.savime.ui.subscription.PaymentStatusResult;
import com.brimenex.savime.ui.views.ComparisonPopUp;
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
 * The rules the browsing screens rest on: Home's banner by status, the count of new offers since
 * the last visit, the alternatives for a paying user, and an empty search.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowsingRulesTest {

    private ApiService api;
    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Every test reads and changes this server's state; setStatus on it decides which banner
        // and gates the screens show.
        server = TestHost.start();
        api = RetrofitHelper.getService();
        app = RuntimeEnvironment.getApplication();
        // The launcher sends this user to Home, which startAtHome asserts before going on.
        TestHost.returningUser();
    }

    @After
    public void tearDown() {
        // The same call runs between the phases of a test, before each new status is set and a new
        // Home is started.
        TestHost.settle();
    }

    /** The launcher, then the screen it opens (Home for these users). */
    private HomeActivity startAtHome() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // nextScreen gives the intent the launcher started; it is opened only after the check that
        // it targets Home.
        Intent toHome = nextScreen(start);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        final Realm realm = Realm.getDefaultInstance();
        // Polls until Realm holds at least one RetailerSubCategoriesRealm row, so Home never opens
        // before the launcher's load has stored the stores.
        waitFor("the stores loaded at the start", () -> !realm.where(RetailerSubCategoriesRealm.class).findAll().isEmpty());
        return open(toHome);
    }

    @Test
    public void homesBannerFollowsTheStatus() throws Exception {
        HomeActivity registered = startAtHome();
        assertEquals("a registered user who never logged in gets no banner",
                View.GONE, registered.findViewById(R.id.homeTopPrompt).getVisibility());
        TestHost.settle();

        // The arguments are the device token, the status and a start and end timestamp for it.
        server.state().setStatus("device-1", "billing_issue", "2026-01-01 00:00:00", "2027-01-01 00:00:00");
        HomeActivity billing = startAtHome();
        android.view.ViewGroup banner = billing.findViewById(R.id.homeTopPrompt);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's first child is its tappable part.
        banner.getChildAt(0).performClick();
        Intent payment = nextScreen(billing);
        assertEquals(PaymentStatusResult.class.getName(), payment.getComponent().getClassName());
        // The default of true means a missing "result" extra fails the check as well as a true
        // one.
        assertEquals(false, payment.getBooleanExtra("result", true));
        TestHost.settle();

        server.state().setStatus("device-1", "subscribed", "2026-01-01 00:00:00", "2027-01-01 00:00:00");
        HomeActivity subscribed = startAtHome();
        banner = subscribed.findViewById(R.id.homeTopPrompt);
        banner.getChildAt(0).performClick();
        assertEquals("a subscriber who is logged out is asked to sign up",
                SignUpActivity.class.getName(), nextScreen(subscribed).getComponent().getClassName());
    }

    @Test
    public void homeCountsTheFollowedOffersSinceTheLastVisit() throws Exception {
        // Following products 1 and 2 gives the server followed offers to count.
        assertEquals(200, api.postFollows("device-1", "1,2", "products").execute().code());
        // The app's stored last visit and the query below use the same timestamp, so Home's number
        // should equal count.
        NewLabelHelper.setLastUpdatedAt(app, "2020-01-01 00:00:00");
        int count = api.getCountOfNewFlyers("device-1", "2020-01-01 00:00:00").execute().body().getCount_followed();
        assertTrue(count > 0);
        final HomeActivity home = startAtHome();
        waitFor("the count of new offers", () -> home.findViewById(R.id.homeOffersSinceLastVisitContainer).getVisibility() == View.VISIBLE);
        // Only containment is checked, so a count of 3 passes if the label reads, for example, "3
        // new offers".
        assertTrue(((TextView) home.findViewById(R.id.newOffersSinceLastVisit)).getText().toString().contains(String.valueOf(count)));
    }

    @Test
    public void aPayingUserGetsTheComparisonFromTheAlternatives() throws Exception {
        server.state().setStatus("device-1", "subscribed", "2026-01-01 00:00:00", "2027-01-01 00:00:00");
        startAtHome();
        // Flyer 101 is the one whose alternatives are listed; Home is opened first so the paying
        // status is loaded.
        Activity alternatives = open(new Intent(app, AlternativeActivity.class).putExtra("key_FlyerId", 101));
        final RecyclerView list = alternatives.findViewById(R.id.alternativeRV);
        waitFor("the alternatives", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        tap(list, 0, R.id.alternativeElement);
        assertEquals(ComparisonPopUp.class.getName(), nextScreen(alternatives).getComponent().getClassName());
    }

    @Test
    public void anEmptySearchOpensTheResultsForAnEmptyTag() throws Exception {
        HomeActivity home = startAtHome();
        click(home, R.id.navigationTopSearchBtn);
        SearchActivity search = open(nextScreen(home));
        // ENTER is sent with the search field still empty.
        search.findViewById(R.id.text_SearchForStoresProducts)
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Runs the work the key press posted, so the results screen has been started before
        // nextScreen reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent results = nextScreen(search);
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("", results.getStringExtra("SearchTag"));
        // The suggestions container stays hidden because no text was typed.
        assertEquals("no suggestions were asked for", View.GONE, search.findViewById(R.id.conteiner_searchSuggestions).getVisibility());
    }
}
