/*
 * Exercises the premium gates, the trial screen, the plans screen and the payment result under
 * Robolectric, against the stub server. start() registers the device's settings, sets a server
 * status through the stub server's state when one is given, stores location and onboarding
 * preferences and opens the screen the launcher leads to, so the status decides the first screen.
 * loggedIn() fetches a user from the server and copies its token, name, email and verification
 * into preferences, which lets a test switch accounts partway through a flow. Each outcome is
 * checked on screen and also as the status the server reports through settings().
 */
package com.brimenex.savime.ui;

import static com.brimenex.savime.TestHost.click;
import static com.brimenex.savime.TestHost.nextScreen;
import static com.brimenex.savime.TestHost.open;
import static com.brimenex.savime.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brimenex.savime.R;
import com.brimenex.savime.TestHost;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.model.LoginUserData;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.navigationmore.SettingsActivity;
import com.brimenex.savime.ui.prompts.premium.PremiumPrompt;
import com.brimenex.savime.ui.subscription.PaymentStatusResult;
import com.brimenex.savime.ui.subscription.SubscriptionActivity;
import com.brimenex.savime.ui.views.CustomDialogYesNo;
import com.brimenex.savime.utils.SpHelper;
import com.revenuecat.purchases.PaidBilling;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer;

/**
 * The premium jobs: the premium prompt from the gates, the trial screen, the plans after a trial,
 * subscribing, and the payment result with the billing-issue routing.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumJobsTest {

    private ApiService api;
    /**
     * Handle on the stub server, used to set a device status directly instead of through the app.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestHost.start();
        api = RetrofitHelper.getService();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** A returning user of Riyadh with the server status given; the app is started. */
    private Activity start(String status) throws Exception {
        // Creating the settings a second time answers 405, so either code is accepted and start()
        // can run twice in one test.
        int created = api.settings_create("device-1", "", "android", "en", 11).execute().code();
        assertTrue("created, or made before", created == 200 || created == 405);
        // The create call leaves the device as registered, so only other statuses are written,
        // each with a fixed start and end time.
        if (!status.equals("registered")) {
            server.state().setStatus("device-1", status, "2026-01-01 00:00:00", "2099-01-01 00:00:00");
        }
        // City 11 matches the city passed to settings_create above.
        SpHelper.setIdCountryLocation(app, 1);
        SpHelper.setIdCityLocation(app, 11);
        SpHelper.setTrialDaysCountFull(app, 30);
        // Both onboarding screens are marked, so the launcher goes past them.
        SpHelper.setIsShowOnboardingStoreActivity(app);
        SpHelper.setIsShowOnboardingProductActivity(app);
        return open(nextScreen(Robolectric.buildActivity(StartActivity.class).setup().get()));
    }

    /** The user data a log in leaves (the account jobs test the log in itself). */
    private void loggedIn(String email) throws Exception {
        // Logs in through the API with a fixed password. A user status of 0 counts as an
        // unverified email, and any other value as verified.
        LoginUserData user = api.getUserDataSso(email, "password123").execute().body().getData();
        SpHelper.setUserApiKey(app, user.getToken());
        SpHelper.setUserName(app, user.getName());
        SpHelper.setUserEmail(app, user.getEmail());
        SpHelper.setEmailIsVerify(app, user.getStatus() != 0);
    }

    private Activity openSettings(Activity home) {
        // Reaches Settings through More by taps, the same way a user would.
        click(home, R.id.navigationMoresLL);
        Activity more = open(nextScreen(home));
        click(more, R.id.settingsRL);
        Activity settings = open(nextScreen(more));
        assertEquals(SettingsActivity.class, settings.getClass());
        return settings;
    }

    private SettingsModel settings() throws Exception {
        return api.getSettingsByDeviceToken("device-1").execute().body();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void aRegisteredUserMeetsThePromptInSettingsAndStartsATrial() throws Exception {
        loggedIn("test@example.com");
        Activity settings = openSettings(start("registered"));
        click(settings, R.id.filtersFollowedItemsPremium);
        Intent promptIntent = nextScreen(settings);
        assertEquals(PremiumPrompt.class.getName(), screen(promptIntent));
        // The premium filter in Settings opens the prompt on tab 3.
        assertEquals(3, promptIntent.getIntExtra("tab_number", -1));

        Activity prompt = open(promptIntent);
        // The prompt has five pages and says no payment is needed. Trying it free with a verified
        // account returns Home and sets the server status to trial.
        assertEquals(5, ((ViewPager) prompt.findViewById(R.id.view_pager_premium)).getAdapter().getCount());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.no_payment_required).getVisibility());
        click(prompt, R.id.tryPremiumFreeBtn);

        assertEquals(HomeActivity.class.getName(), screen(nextScreen(prompt)));
        assertEquals("trial", settings().getStatus());
    }

    @Test
    public void tryFreeAsksForAnAccountOrAVerifiedEmailAndFreePlanUsersGoPremium() throws Exception {
        start("registered");
        // The sorting dialog is built directly from an explicit intent. Its best price option is
        // gated and opens the prompt on tab 2.
        Intent sortGate = new Intent(app, SortingDialog.class);
        Activity sorting = Robolectric.buildActivity(SortingDialog.class, sortGate).setup().get();
        click(sorting, R.id.sortingBestPriceItem);
        Intent promptIntent = nextScreen(sorting);
        assertEquals(2, promptIntent.getIntExtra("tab_number", -1));

        Activity prompt = open(promptIntent);
        // Without an account, trying free asks with a yes/no dialog, and yes leads to sign up.
        click(prompt, R.id.tryPremiumFreeBtn);
        Intent ask = nextScreen(prompt);
        assertEquals(CustomDialogYesNo.class.getName(), screen(ask));
        Activity dialog = open(ask);
        click(dialog, R.id.positive_bnt);
        shadowOf(prompt).receiveResult(ask, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertEquals(SignUpActivity.class.getName(), screen(nextScreen(prompt)));

        // An unverified account is sent to verify its email, and the server status stays
        // registered.
        loggedIn("unverified@example.com");
        click(prompt, R.id.tryPremiumFreeBtn);
        assertEquals(VerifyEmailActivity.class.getName(), screen(nextScreen(prompt)));
        assertEquals("no trial without a verified email", "registered", settings().getStatus());
        TestHost.settle();

        // A restart as a free_plan user rebuilds the prompt from the same intent. Its text changes
        // to go premium, the trial button hides, and trying free now opens the subscription
        // screen.
        loggedIn("test@example.com");
        start("free_plan");
        Activity freePrompt = Robolectric.buildActivity(PremiumPrompt.class, promptIntent).setup().get();
        assertEquals(freePrompt.getString(R.string.free_prompts_go_premium), text(freePrompt, R.id.startPremium));
        assertEquals(View.INVISIBLE, freePrompt.findViewById(R.id.startTrialBtn).getVisibility());
        click(freePrompt, R.id.tryPremiumFreeBtn);
        assertEquals(SubscriptionActivity.class.getName(), screen(nextScreen(freePrompt)));
    }

    @Test
    public void theSettingsSwitchOpensTheTrialScreenWhichStartsATrialForAVerifiedUser() throws Exception {
        Activity settings = openSettings(start("registered"));
        // The switch opens the trial screen marked as coming from Settings.
        click(settings, R.id.btn_followed_notify);
        Intent trialIntent = nextScreen(settings);
        assertEquals(TrialActivity.class.getName(), screen(trialIntent));
        assertEquals("FromSettingsActivity", trialIntent.getStringExtra("From"));
        Activity trial = open(trialIntent);
        assertEquals(View.VISIBLE, trial.findViewById(R.id.ic_clouce_subscription).getVisibility());

        // No account leads to a dialog. An unverified account only gets a toast and starts no
        // screen. A verified account reaches Home with the status set to trial.
        click(trial, R.id.btn_next);
        assertEquals("an account is needed first", CustomDialogYesNo.class.getName(), screen(nextScreen(trial)));
        loggedIn("unverified@example.com");
        click(trial, R.id.btn_next);
        assertEquals("Please verify your email", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(trial).getNextStartedActivity());

        loggedIn("test@example.com");
        click(trial, R.id.btn_next);
        assertEquals(HomeActivity.class.getName(), screen(nextScreen(trial)));
        assertEquals("trial", settings().getStatus());
    }

    @Test
    public void afterTheTrialTheFreePlanStartsOnTheServerForAYear() throws Exception {
        // An unsubscribed user lands on the plans screen straight from the launcher.
        Activity plans = start("unsubscribed");
        assertEquals(PackagesActivity.class, plans.getClass());
        click(plans, R.id.premiumPlanBtn);
        click(plans, R.id.btn_StartSaving);
        assertEquals(SubscriptionActivity.class.getName(), screen(nextScreen(plans)));

        // The free plan returns Home, and the server stores a status span of exactly 365 days,
        // both ends read in the pattern below.
        click(plans, R.id.freePlanBtn);
        click(plans, R.id.btn_StartSaving);
        assertEquals(HomeActivity.class.getName(), screen(nextScreen(plans)));
        SettingsModel now = settings();
        assertEquals("free_plan", now.getStatus());
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        assertEquals(365, Duration.between(LocalDateTime.parse(now.getStatus_start(), f),
                LocalDateTime.parse(now.getStatus_end(), f)).toDays());
    }

    @Test
    public void aPurchaseWithTheStoreUnpaidLeavesThePlansScreenAndTheStatusAsTheyWere() throws Exception {
        // Without the billing shadows the store purchase does not complete, so no screen starts
        // and the status stays unsubscribed.
        Activity plans = start("unsubscribed");
        click(plans, R.id.premiumPlanBtn);
        click(plans, R.id.btn_StartSaving);
        Activity subscription = open(nextScreen(plans));
        click(subscription, R.id.monthlyContainer);
        click(subscription, R.id.btn_next);
        TestHost.settle();
        assertNull(shadowOf(subscription).getNextStartedActivity());
        assertEquals("unsubscribed", settings().getStatus());

        // Restoring finds no active subscription and shows the matching toast.
        click(subscription, R.id.text_RestoreSubscription);
        assertEquals(subscription.getString(R.string.text_Not_find_active_subscription), ShadowToast.getTextOfLatestToast());
        assertEquals("unsubscribed", settings().getStatus());
    }

    /**
     * The shadows replace the billing store and its info so the purchase reports paid. The server
     * status becomes subscribed, and the result screen shows the end day spelled out.
     */
    @Test
    @Config(shadows = {PaidBilling.Store.class, PaidBilling.Info.class}, instrumentedPackages = "com.revenuecat.purchases")
    public void aPaidPurchaseStartsTheSubscriptionOnTheServerAndShowsTheResult() throws Exception {
        Activity plans = start("unsubscribed");
        click(plans, R.id.premiumPlanBtn);
        click(plans, R.id.btn_StartSaving);
        Activity subscription = open(nextScreen(plans));
        click(subscription, R.id.btn_next);

        Intent resultIntent = nextScreen(subscription);
        assertEquals(PaymentStatusResult.class.getName(), screen(resultIntent));
        assertTrue(resultIntent.getBooleanExtra("result", false));
        SettingsModel now = settings();
        assertEquals("subscribed", now.getStatus());
        assertEquals("2027-01-01 03:00:00", now.getStatus_end());

        Activity result = open(resultIntent);
        assertEquals(result.getString(R.string.text_PaymentSuccessful), text(result, R.id.title_offer_text));
        assertTrue(text(result, R.id.text_payment_body).contains("1 January 2027"));
        click(result, R.id.btn_next);
        assertEquals(HomeActivity.class.getName(), screen(nextScreen(result)));
    }

    @Test
    public void aBillingIssueRoutesTheGatesToTheFailedPaymentResult() throws Exception {
        Activity home = start("billing_issue");
        // The first child of the top prompt area is the banner. For billing_issue it opens the
        // payment result with result false.
        View banner = ((android.view.ViewGroup) home.findViewById(R.id.homeTopPrompt)).getChildAt(0);
        banner.performClick();
        Intent failed = nextScreen(home);
        assertEquals(PaymentStatusResult.class.getName(), screen(failed));
        assertTrue(!failed.getBooleanExtra("result", true));

        // The Settings switch and the sorting option for followed items also lead to the failed
        // result instead of their usual screens.
        Activity settings = openSettings(home);
        click(settings, R.id.btn_followed_notify);
        assertEquals(PaymentStatusResult.class.getName(), screen(nextScreen(settings)));
        // Built without an intent, unlike the earlier sorting dialog, because this option needs no
        // extras.
        Activity sorting = Robolectric.buildActivity(SortingDialog.class).setup().get();
        click(sorting, R.id.sortingFollowedItemsItem);
        assertEquals(PaymentStatusResult.class.getName(), screen(nextScreen(sorting)));

        Activity result = open(failed);
        assertEquals(result.getString(R.string.text_PaymentFailed), text(result, R.id.title_offer_text));
        click(result, R.id.btn_next);
        // Next opens a link that names the app's package, and maybe later closes the screen.
        assertTrue(shadowOf(result).getNextStartedActivity().getDataString().contains("details?id=com.brimenex.savime"));
        click(result, R.id.maybe_later_text);
        assertTrue(result.isFinishing());
    }
}
