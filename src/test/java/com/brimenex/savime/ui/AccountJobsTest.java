/*
 * Drives the account screens end to end under Robolectric against a stub server that setUp starts
 * for each test. Screens are reached either from the launcher through Home and More, or by
 * building the activity directly. Screens are chained by reading the intent an activity started
 * with nextScreen and then opening it with open. Form fields are filled with type and submitted
 * with click. Results are checked in the preferences through SpHelper, in the server's device
 * status read by status, in the server's mail log, and in toasts and error views. Server answers
 * such as 404, 403, 405 and 400 are awaited with waitFor, because the requests complete off the
 * test's own calls.
 */
package com.brimenex.savime.ui;

import static com.brimenex.savime.TestHost.click;
import static com.brimenex.savime.TestHost.nextScreen;
import static com.brimenex.savime.TestHost.open;
import static com.brimenex.savime.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimenex.savime.R;
import com.brimenex.savime.TestHost;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.navigationmore.AccountDetailsActivity;
import com.brimenex.savime.ui.navigationmore.NavigationMoreActivity;
import com.brimenex.savime.ui.prompts.ChangeEmailToast;
import com.brimenex.savime.ui.prompts.ResetPasswordToast;
import com.brimenex.savime.ui.subscription.ShowPolicy;
import com.brimenex.savime.ui.subscription.SubscriptionActivity;
import com.brimenex.savime.ui.views.CustomDialogYesNo;
import com.brimenex.savime.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import stubserver.StubServer;

/**
 * The account jobs: log in, sign up, verify and correct the email, reset the password, read the
 * terms, and the account details screen reached from More.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Reads the server directly, bypassing the screens, so the tests can compare what the app
     * shows with what the server holds.
     */
    private ApiService api;
    /**
     * Its state log records every link mail the server sends, which the verify and reset tests
     * count.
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

    /** A returning user of Riyadh, past onboarding; the app is started and Home is open. */
    private Activity startHome() throws Exception {
        TestHost.returningUser();
        // The full trial day count is stored before the launcher runs, so the start screens read
        // it already set.
        SpHelper.setTrialDaysCountFull(app, 30);
        // For a returning user the launcher's first intent leads to Home, which is asserted before
        // the Home screen is returned.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Activity home = open(nextScreen(start));
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    /** From Home: More, then its premium row. */
    private AccountDetailsActivity openAccountDetails(Activity home) throws Exception {
        click(home, R.id.navigationMoresLL);
        Activity more = open(nextScreen(home));
        assertEquals(NavigationMoreActivity.class, more.getClass());
        // The premium row of More is the way into account details; the returned activity is its
        // next screen.
        click(more, R.id.premiumAppRL);
        return open(nextScreen(more));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * True while the password field uses a PasswordTransformationMethod. The eye icon toggles it,
     * and its first tap unmasks the field.
     */
    private static boolean masked(Activity screen) {
        return ((TextView) screen.findViewById(R.id.password_et)).getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    private String status() throws Exception {
        // Fetches the settings for device-1, the device token used throughout these tests, and
        // returns only the status, such as "trial".
        return api.getSettingsByDeviceToken("device-1").execute().body().getStatus();
    }

    /** Taps the policy link of a text, by its place: 0 terms, 1 privacy. */
    private static Intent tapPolicy(Activity screen, int textId, int link) {
        TextView text = screen.findViewById(textId);
        // Spans come back in text order, so index 0 is the first link in the text. An index past
        // the span count throws ArrayIndexOutOfBoundsException.
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        spans[link].onClick(text);
        // Robolectric records the started activity instead of launching it; the intent is checked
        // to target ShowPolicy and handed back for the caller to open.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowPolicy.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aUserLogsInFromAccountDetailsAndArrivesHomeOnATrial() throws Exception {
        Activity details = openAccountDetails(startHome());
        click(details, R.id.loginText);
        Activity login = open(nextScreen(details));
        assertEquals(LoginActivity.class, login.getClass());

        type(login, R.id.your_email_et, "test@example.com");
        type(login, R.id.password_et, "password123");
        // Two taps on the eye icon show and then hide the password again.
        click(login, R.id.show_password_iv);
        assertFalse("the first tap shows the password", masked(login));
        click(login, R.id.show_password_iv);
        assertTrue(masked(login));
        click(login, R.id.btn_login);

        // The login ends on Home; the screen is not opened, only its intent checked.
        assertEquals(HomeActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        assertEquals("test@example.com", SpHelper.getUserEmail(login));
        assertTrue(SpHelper.isUserLogined(login));
        assertTrue(SpHelper.emailIsVerify(login));
        // The server reports a trial for the device, so logging in started the registered user's
        // trial there.
        assertEquals("the registered user's trial started", "trial", status());
    }

    @Test
    public void loginRefusesBadInputAndShowsEachServerError() throws Exception {
        TestHost.returningUser();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // The address has no top-level domain and the password is padded with spaces. Both errors
        // show, and the hidden progress bar proves no request went out.
        type(login, R.id.your_email_et, "test@example");
        type(login, R.id.password_et, " 1234567 ");
        click(login, R.id.btn_login);
        assertTrue(shown(login, R.id.yor_email_error_tv));
        assertTrue(shown(login, R.id.password_error_tv));
        assertFalse("nothing sent", shown(login, R.id.loadProgressBar));

        type(login, R.id.your_email_et, "nobody@example.com");
        type(login, R.id.password_et, "password123");
        click(login, R.id.btn_login);
        // An unknown address gives a 404, reported in a toast.
        waitFor("404", () -> login.getString(R.string.text_user_not_found).equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.your_email_et, "test@example.com");
        type(login, R.id.password_et, "wrong-password");
        click(login, R.id.btn_login);
        waitFor("403", () -> login.getString(R.string.text_login_failed).equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.your_email_et, "busy@example.com");
        type(login, R.id.password_et, "password123");
        click(login, R.id.btn_login);
        // A 405 for an account busy elsewhere is shown under the email field, not in a toast.
        // Neither this nor the earlier failures logs the user in or starts a screen.
        waitFor("405", () -> login.getString(R.string.sing_up_two_devices).equals(text(login, R.id.yor_email_error_tv)));
        assertFalse(SpHelper.isUserLogined(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void withoutACityTheLoginTakesTheUsersCityFromTheServer() throws Exception {
        // Without returningUser the launcher opens the welcome screen, whose login button leads to
        // the login form.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Activity welcome = open(nextScreen(start));
        click(welcome, R.id.btn_logIn);
        Activity login = open(nextScreen(welcome));
        assertEquals(LoginActivity.class, login.getClass());

        type(login, R.id.your_email_et, "test@example.com");
        type(login, R.id.password_et, "password123");
        click(login, R.id.btn_login);

        assertEquals(HomeActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        // The user chose no city, so the city 11 and country 1 stored afterwards come from the
        // server's login answer.
        assertEquals(11, SpHelper.getIdCityLocation(login));
        assertEquals(1, SpHelper.getIdCountryLocation(login));
        assertEquals("the device was created and its trial started", "trial", status());
    }

    @Test
    public void aNewUserSignsUpStartsATrialAndIsAskedToVerify() throws Exception {
        Activity details = openAccountDetails(startHome());
        click(details, R.id.singUpText);
        Activity signUp = open(nextScreen(details));
        assertEquals(SignUpActivity.class, signUp.getClass());

        // The name trims to two letters, the address has no top-level domain and the password has
        // seven characters; each gets its own error and nothing is sent.
        type(signUp, R.id.your_name_et, " ab ");
        type(signUp, R.id.your_email_et, "new@example");
        type(signUp, R.id.password_et, "1234567");
        click(signUp, R.id.show_password_iv);
        assertFalse("the first tap shows the password", masked(signUp));
        click(signUp, R.id.btn_create_account);
        assertTrue(shown(signUp, R.id.minimum_characters_error_tv));
        assertTrue(shown(signUp, R.id.yor_email_error_tv));
        assertTrue(shown(signUp, R.id.password_error_tv));
        assertFalse("nothing sent", shown(signUp, R.id.loadProgressBar));

        type(signUp, R.id.your_name_et, "New User");
        type(signUp, R.id.your_email_et, "test@example.com");
        type(signUp, R.id.password_et, "password123");
        click(signUp, R.id.btn_create_account);
        // A taken address gives a 400, reported under the email field.
        waitFor("400 for a taken email",
                () -> signUp.getString(R.string.sing_up_email_already_exists).equals(text(signUp, R.id.yor_email_error_tv)));

        type(signUp, R.id.your_email_et, "new@example.com");
        click(signUp, R.id.btn_create_account);
        // With a fresh address the sign-up leads to the verify screen rather than Home, and the
        // server already reports a trial.
        assertEquals(VerifyEmailActivity.class.getName(), nextScreen(signUp).getComponent().getClassName());
        assertEquals("new@example.com", SpHelper.getUserEmail(signUp));
        assertEquals("trial", status());
    }

    @Test
    public void theVerifyScreenResendsCorrectsTheAddressAndContinues() throws Exception {
        // Only puts a returning user through the launcher; the Home screen it returns is not
        // needed here.
        startHome();
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.your_name_et, "New User");
        type(signUp, R.id.your_email_et, "new@example.com");
        type(signUp, R.id.password_et, "password123");
        click(signUp, R.id.btn_create_account);
        Activity verify = open(nextScreen(signUp));
        assertEquals("new@example.com", text(verify, R.id.text_email));

        click(verify, R.id.send_again_container);
        // One link was mailed at sign-up, so a count of 2 for that address proves the resend
        // reached the server.
        waitFor("the link sent again", () -> server.state().log().stream()
                .filter(l -> l.contains("verify-link to=new@example.com")).count() == 2);

        click(verify, R.id.correct_email_container);
        Activity change = open(nextScreen(verify));
        assertEquals(ChangeEmailActivity.class, change.getClass());
        type(change, R.id.your_email_et, "test@example.com");
        // The change-email form reuses the btn_login id for its submit button.
        click(change, R.id.btn_login);
        waitFor("400 for a taken address",
                () -> change.getString(R.string.sing_up_email_already_exists).equals(text(change, R.id.yor_email_error_tv)));
        type(change, R.id.your_email_et, "fixed@example.com");
        click(change, R.id.btn_login);
        // A new address that is not taken ends on ChangeEmailToast, and the server mails a link to
        // it.
        assertEquals(ChangeEmailToast.class.getName(), nextScreen(change).getComponent().getClassName());
        assertTrue(server.state().log().stream().anyMatch(l -> l.contains("verify-link to=fixed@example.com")));

        // The verify screen stays usable underneath; continuing from it leads to Home.
        click(verify, R.id.continue_to_savi_text);
        assertEquals(HomeActivity.class.getName(), nextScreen(verify).getComponent().getClassName());
    }

    @Test
    public void resetPasswordFromLoginSendsTheLinkOrSaysTheEmailIsUnknown() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_reset);
        Activity reset = open(nextScreen(login));
        assertEquals(ResetPasswordActivity.class, reset.getClass());

        type(reset, R.id.your_email_et, "nobody@example.com");
        click(reset, R.id.btn_reset_password);
        // An unknown address gives a 404, shown under the email field.
        waitFor("404", () -> reset.getString(R.string.reset_password_email_does_not_exist).equals(text(reset, R.id.yor_email_error_tv)));

        type(reset, R.id.your_email_et, "test@example.com");
        click(reset, R.id.btn_reset_password);
        // A known address ends on ResetPasswordToast, and the server logs a reset link for it.
        assertEquals(ResetPasswordToast.class.getName(), nextScreen(reset).getComponent().getClassName());
        assertTrue(server.state().log().stream().anyMatch(l -> l.contains("reset-link to=test@example.com")));
    }

    @Test
    public void termsAndPrivacyOpenFromLoginSignUpAndSubscription() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first link of the login text is the terms; the policy screen takes the page from the
        // "Type" extra and titles itself from it.
        Intent terms = tapPolicy(login, R.id.text_policy, 0);
        assertEquals("terms_of_service", terms.getStringExtra("Type"));
        Activity policy = open(terms);
        assertEquals(login.getString(R.string.policy_terms_title), text(policy, R.id.mytoolbarTitleOffers1));

        Activity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The second link on the sign-up screen opens the privacy text.
        Intent privacy = tapPolicy(signUp, R.id.text_policy, 1);
        assertEquals("privacy_policy", privacy.getStringExtra("Type"));
        assertEquals(login.getString(R.string.policy_privacy_text), text(open(privacy), R.id.policyText));

        Activity plans = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // On the plans screen the terms link sits in the monthly amount text.
        assertEquals("terms_of_service", tapPolicy(plans, R.id.text_AMonthlyAmount, 0).getStringExtra("Type"));
    }

    @Test
    public void accountDetailsShowsThePlanCopiesTheIdRestoresNothingAndLogsOut() throws Exception {
        startHome();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.your_email_et, "test@example.com");
        type(login, R.id.password_et, "password123");
        click(login, R.id.btn_login);
        Intent home = nextScreen(login);
        // Lets the login's server work finish before the status is switched to a subscription
        // whose start and end are a year apart.
        TestHost.settle();
        server.state().setStatus("device-1", "subscribed", "2026-01-01 00:00:00", "2027-01-01 00:00:00");
        // Home is opened only now, from the saved intent, so the screens read the subscribed
        // status.
        AccountDetailsActivity details = openAccountDetails(open(home));

        // The one-year span is shown as the yearly plan, with both dates written as day, month
        // name and year.
        assertEquals(details.getString(R.string.text_Yearly), text(details, R.id.accessPackageText));
        assertEquals("1 January 2026", text(details, R.id.statusUserStartDate));
        assertEquals("1 January 2027", text(details, R.id.statusUserEndDate));
        assertEquals("(test@example.com)", text(details, R.id.emailText));

        // Tapping the id row copies the shown user id to the clipboard unchanged.
        click(details, R.id.userID_RL);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(details, R.id.userID_TV), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(details, R.id.cancelSubscription);
        // Cancelling hands off to the Play Store's subscription page rather than cancelling in the
        // app.
        assertTrue(shadowOf(details).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/account/subscriptions"));

        click(details, R.id.restoreSubscription);
        // Restoring with no purchase on the device reports that no active subscription was found.
        waitFor("nothing restored",
                () -> details.getString(R.string.text_Not_find_active_subscription).equals(ShadowToast.getTextOfLatestToast()));

        click(details, R.id.btn_Subscribe_Now);
        Intent subscribe = shadowOf(details).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), subscribe.getComponent().getClassName());
        // The "From" extra tells the plans screen which page opened it.
        assertEquals("PremiumTrialMenuPage", subscribe.getStringExtra("From"));

        final Realm realm = Realm.getDefaultInstance();
        // The stores must be in Realm before one can be made a favourite, which the logout below
        // has to clear.
        waitFor("the stores", () -> !realm.where(RetailerSubCategoriesRealm.class).findAll().isEmpty());
        realm.executeTransaction(r -> r.where(RetailerSubCategoriesRealm.class).findFirst().setIsFavorite(1));
        click(details, R.id.logOutText);
        Intent confirm = nextScreen(details);
        assertEquals(CustomDialogYesNo.class.getName(), confirm.getComponent().getClassName());
        Activity dialog = open(confirm);
        click(dialog, R.id.positive_bnt);
        // The yes/no dialog returns its answer as an activity result, and Robolectric does not
        // deliver it on its own, so the dialog's code and intent are passed back to the details
        // screen here.
        shadowOf(details).receiveResult(confirm, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());

        assertEquals(HomeActivity.class.getName(), nextScreen(details).getComponent().getClassName());
        // Logging out clears every favourite store from Realm and returns to Home.
        assertTrue(realm.where(RetailerSubCategoriesRealm.class).equalTo("isFavorite", 1).findAll().isEmpty());
        assertFalse(SpHelper.isUserLogined(details));
        assertTrue(SpHelper.isUserLogOut(details));
    }
}
