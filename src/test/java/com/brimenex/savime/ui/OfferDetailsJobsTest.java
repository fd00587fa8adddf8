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
import android.view.View;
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

    private ApiService api;
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        api = RetrofitHelper.getService();
        app = RuntimeEnvironment.getApplication();
        assertEquals(200, api.settings_create("device-1", "", "android", "en", 11).execute().code());
        SpHelper.setIdCountryLocation(app, 1);
        SpHelper.setIdCityLocation(app, 11);
        SpHelper.setIsShowOnboardingStoreActivity(app);
        SpHelper.setIsShowOnboardingProductActivity(app);
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** From the launcher to Home with the feed of followed offers loaded. */
    static HomeActivity home() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        HomeActivity home = open(nextScreen(start));
        final RecyclerView feed = home.findViewById(R.id.followOffersRv);
        waitFor("the feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        return home;
    }

    /** The row of a list at the position, laid out as on a phone. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDetailsShowTheOfferAndAFreeUserUnlocksWithinTheQuota() throws Exception {
        assertEquals(200, api.postFollows("device-1", "1", "products").execute().code());
        HomeActivity home = home();
        waitFor("the unlock quota", () -> SpHelper.getCompareUnlockedLimitInt(app) == 3);
        RecyclerView feed = home.findViewById(R.id.followOffersRv);
        tap(row(feed, 0).findViewById(R.id.retailerElement));
        ItemsDetailsActivity details = open(nextScreen(home));
        final View same = details.findViewById(R.id.include_same_products);
        waitFor("the comparison tabs", () -> same.getVisibility() == View.VISIBLE);
        String price = ((TextView) details.findViewById(R.id.textofferPrice_v3)).getText().toString();
        String store = ((TextView) details.findViewById(R.id.titleRetailerTV)).getText().toString();
        assertTrue(price + " at " + store, price.matches("\\d+\\.\\d\\d \\S+") && !store.isEmpty());
        View blur = details.findViewById(R.id.blurContainer);
        assertEquals("best value is locked for a free user", View.VISIBLE, blur.getVisibility());

        click(details, R.id.unlockPriceComparison);
        Intent unlock = nextScreen(details);
        assertEquals(UnlockComparisonDialog.class.getName(), unlock.getComponent().getClassName());
        Activity dialog = open(unlock);
        click(dialog, R.id.positive_bnt);
        shadowOf(details).receiveResult(unlock, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        waitFor("the unlock", () -> blur.getVisibility() == View.GONE);
        waitFor("the count from the server", () -> SpHelper.getCompareUnlockedCountInt(app) == 1);
        assertEquals(1, api.getDevicesUnlocked("device-1", 1, 10).execute().body().getData().size());

        click(details, R.id.alternative_brands_conteiner);
        assertEquals("alternative brands stay premium", View.VISIBLE, blur.getVisibility());
        click(details, R.id.unlockPriceComparison);
        Intent gate = nextScreen(details);
        assertEquals(PremiumPrompt.class.getName(), gate.getComponent().getClassName());
        assertEquals(1, gate.getIntExtra("tab_number", -1));
    }
}
