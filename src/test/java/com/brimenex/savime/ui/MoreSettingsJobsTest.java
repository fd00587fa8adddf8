/*
 * Drives the More tab and the screens under it through Robolectric against a stub server started
 * before each test, checking both the views and what the server, SpHelper and AppSettings hold
 * afterwards. setUp seeds a returning user and copies the server's country and city list into
 * Realm, so the location pickers can list them without the welcome screen. Tests move between
 * screens with click, nextScreen and open from TestHost, poll asynchronous results with waitFor,
 * and read the device's record straight over HTTP with onServer.
 */
package com.brimenex.savime.ui;

import static com.brimenex.savime.TestHost.click;
import static com.brimenex.savime.TestHost.nextScreen;
import static com.brimenex.savime.TestHost.open;
import static com.brimenex.savime.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.brimenex.savime.R;
import com.brimenex.savime.TestHost;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.CityLocationRealm;
import com.brimenex.savime.database.model.CountryLocationRealm;
import com.brimenex.savime.model.LocationCityCountry;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.navigationmore.AccountDetailsActivity;
import com.brimenex.savime.ui.navigationmore.NavigationMoreActivity;
import com.brimenex.savime.ui.navigationmore.SettingsActivity;
import com.brimenex.savime.ui.views.MyDialog;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import io.realm.Realm;
import stubserver.StubServer;

/**
 * The More tab, settings (notifications, city, country, language, the debug screen) for a
 * returning user in Riyadh.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingsJobsTest {

    /**
     * Stub backend from TestHost.start(); a test changes its state, such as a device's
     * subscription status.
     */
    private StubServer server;
    /**
     * Retrofit service, used to read the country list in setUp and the device settings in one
     * test.
     */
    private ApiService api;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Started first, before any call goes through api.
        server = TestHost.start();
        api = RetrofitHelper.getService();
        app = RuntimeEnvironment.getApplication();
        // A device that chose Riyadh on an earlier run, with the locations the welcome screen stored.
        TestHost.returningUser();
        // Fetched synchronously with execute(); the body is the list of countries, each carrying
        // its cities.
        final List<LocationCityCountry> countries = api.getListCountriesLocation().execute().body();
        // One transaction stores every country and each of its cities; copyToRealmOrUpdate
        // replaces rows with the same primary key rather than adding duplicates.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            for (LocationCityCountry country : countries) {
                realm.copyToRealmOrUpdate(new CountryLocationRealm(country));
                for (LocationCityCountry city : country.getCities()) {
                    realm.copyToRealmOrUpdate(new CityLocationRealm(city));
                }
            }
        });
        // English is set explicitly so the language test starts from English, where tapping
        // English starts nothing.
        SpHelper.setCurrentLanguageEn(app);
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** The app's More tab, opened from the launcher as a push to tab 3 does. */
    private NavigationMoreActivity openMore() {
        // StartActivity gets tab_number 3 as a push would; the intent it starts next is the More
        // screen, which open() builds.
        Activity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(app, StartActivity.class).putExtra("tab_number", 3)).setup().get();
        return open(nextScreen(start));
    }

    /** The device's record on the server, as its settings answer it. */
    private static JsonObject onServer(String method, String path) throws Exception {
        // Uses HttpURLConnection instead of api so the raw JSON the server returns can be read;
        // the deviceToken header names the same device the debug screen shows.
        HttpURLConnection c = (HttpURLConnection) new URL(RetrofitHelper.baseUrl + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("deviceToken", "device-1");
        // A PUT carries an empty JSON object as its body; the tests use its response to read the
        // notification switches.
        if (method.equals("PUT")) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write("{}".getBytes("UTF-8"));
            }
        }
        // Parses the whole body as one JSON object; on an error status getInputStream throws
        // IOException, which propagates to the caller.
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    /**
     * Finds the row whose adapter item equals name and clicks it as a user would. The loop keeps
     * the last match; with no match position stays -1 and the assertion fails before any click.
     * performItemClick gets the row view built by the adapter, with position also passed as the
     * id.
     */
    private static void check(Activity screen, String name) {
        ListView list = screen.findViewById(R.id.cityLocation_LV);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) position = i;
        }
        assertTrue(name + " offered", position >= 0);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void theMoreTabOpensPremiumSupportShareAndSettings() {
        NavigationMoreActivity more = openMore();
        // The status and its end text arrive asynchronously; waiting on both keeps the assertions
        // below from seeing the first, empty layout.
        waitFor("the status", () -> AppSettings.isIsSubscriptionCountry()
                && ((TextView) more.findViewById(R.id.endsInDays)).getText().length() > 0);
        assertEquals(View.VISIBLE, more.findViewById(R.id.premiumAppRL).getVisibility());
        assertEquals("(" + more.getString(R.string.text_free) + ")",
                ((TextView) more.findViewById(R.id.endsInDays)).getText().toString());
        assertEquals("the server's version is this one", View.GONE, more.findViewById(R.id.update_conteiner).getVisibility());

        // Each click starts one screen and nextScreen takes that intent, so every check below sees
        // only the screen its own click started.
        click(more, R.id.premiumAppRL);
        assertEquals(AccountDetailsActivity.class.getName(), nextScreen(more).getComponent().getClassName());

        click(more, R.id.messagesMenuItemRL);
        Intent support = nextScreen(more);
        // Only the package prefix of the class name is checked; the message shows the actual class
        // on failure.
        assertTrue(support.getComponent().getClassName(), support.getComponent().getClassName().startsWith("zendesk.support"));

        click(more, R.id.shareAppRL);
        Intent chooser = nextScreen(more);
        // Sharing goes through a chooser, with the ACTION_SEND intent nested in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(more.getString(R.string.text_for_share_app), share.getStringExtra(Intent.EXTRA_TEXT));

        click(more, R.id.settingsRL);
        assertEquals(SettingsActivity.class.getName(), nextScreen(more).getComponent().getClassName());

        // The server's version is the one installed: nothing to update. A newer one shows the row.
        assertEquals(100000f, SpHelper.getAppVersion(more), 0);
        assertEquals(0, SpHelper.getNeedShowUpdateNowInMenu(more));
        // A higher stored version stands for a newer release; the More screen built next reads it
        // during setup and shows the update row.
        SpHelper.setAppVersion(more, 100100f);
        NavigationMoreActivity again = Robolectric.buildActivity(NavigationMoreActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.update_conteiner).getVisibility());
        click(again, R.id.btn_updateNowLL);
        // The update button opens the store page for the app's package through a market: URI.
        assertEquals("market://details?id=com.brimenex.savime", nextScreen(again).getDataString());
    }

    @Test
    public void settingsSendSwitchesAndChangeCountryThenCity() throws Exception {
        NavigationMoreActivity more = openMore();
        click(more, R.id.settingsRL);
        SettingsActivity settings = open(nextScreen(more));
        // Lets the screen's startup work finish before the switches are read.
        TestHost.settle();

        // All notifications start on, so the first tap turns them off and shows the off image.
        assertTrue(SpHelper.getAllNotifyStatus(settings));
        click(settings, R.id.btn_all_notif);
        assertFalse(SpHelper.getAllNotifyStatus(settings));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.img_all_notif_off).getVisibility());
        // The PUT response carries receive_offer_notification; polling covers the request the tap
        // sends asynchronously.
        waitFor("the switch on the server", () ->
                !onServer("PUT", "/api/settings/notifications").get("receive_offer_notification").getAsBoolean());

        // A free (registered) user meets the trial screen; the switch stays as it was.
        boolean followed = SpHelper.getFollowNotifyStatus(settings);
        click(settings, R.id.btn_followed_notify);
        assertEquals(TrialActivity.class.getName(), nextScreen(settings).getComponent().getClassName());
        assertEquals(followed, SpHelper.getFollowNotifyStatus(settings));

        // A subscriber may switch it.
        server.state().setStatus("device-1", "subscribed", "2026-01-01 00:00:00", "2099-01-01 00:00:00");
        // Building a More screen makes it fetch the status again; waitFor blocks until AppSettings
        // reports subscribed.
        Robolectric.buildActivity(NavigationMoreActivity.class).setup();
        waitFor("the new status", AppSettings::appSatusIs_Subscribed);
        // A new SettingsActivity reads the subscribed status, so the premium marker on the
        // followed row is hidden.
        SettingsActivity paid = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, paid.findViewById(R.id.filtersFollowedItemsPremium).getVisibility());
        click(paid, R.id.btn_followed_notify);
        // For a subscriber the tap flips the switch locally, and the poll below sees it flipped on
        // the server too.
        assertEquals(!followed, SpHelper.getFollowNotifyStatus(paid));
        waitFor("the followed switch on the server", () -> onServer("PUT", "/api/settings/notifications")
                .get("receive_followed_products_notification").getAsBoolean() != followed);

        // Back on the first settings screen, the country picker lists the two countries seeded in
        // setUp.
        click(settings, R.id.countryLocation_RL);
        Activity country = open(nextScreen(settings));
        waitFor("the countries", () -> ((ListView) country.findViewById(R.id.cityLocation_LV)).getCount() == 2);
        check(country, "United Arab Emirates");
        click(country, R.id.backClikToSettings);
        assertEquals(SettingsActivity.class.getName(), nextScreen(country).getComponent().getClassName());
        // Choosing a country stores its id and resets the city id to 0, so no city is chosen yet.
        assertEquals(2, SpHelper.getIdCountryLocation(settings));
        assertEquals(0, SpHelper.getIdCityLocation(settings));
        TestHost.settle();

        click(settings, R.id.backClikToSettings);
        assertEquals("leaving with no city is refused", MyDialog.class.getName(), nextScreen(settings).getComponent().getClassName());
        // The refusal keeps settings open instead of finishing it.
        assertFalse(settings.isFinishing());

        click(settings, R.id.cityLocation_RL);
        Activity city = open(nextScreen(settings));
        check(city, "Dubai");
        click(city, R.id.backClikToSettings);
        // The chosen city's id is stored, then sent to the server, whose settings carry the same
        // location_id.
        assertEquals(21, SpHelper.getIdCityLocation(settings));
        waitFor("the city on the server", () -> api.getSettingsByDeviceToken("device-1").execute().body().getLocation_id() == 21);
        // Loading the new city's data turns the subscription-country flag from its Riyadh value to
        // false.
        waitFor("the city's data", () -> !AppSettings.isIsSubscriptionCountry());
        TestHost.settle();

        // Takes the screen the city picker started on its way back, so it is not left queued.
        nextScreen(city);
        click(settings, R.id.backClikToSettings);
        // With a city set, back goes to Home with CLEAR_TASK, dropping the settings stack.
        Intent home = nextScreen(settings);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void fiveQuickTapsOpenTheDebugScreenWhoseSwitchesAndCopyWork() {
        // Settings is built directly, without passing through the More tab.
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Four quick taps start nothing; the fifth opens the debug screen.
        for (int i = 0; i < 4; i++) click(settings, R.id.text_SettingNotifications);
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
        click(settings, R.id.text_SettingNotifications);
        Activity debug = open(nextScreen(settings));
        assertEquals(DebugActivity.class, debug.getClass());
        // The debug screen shows the same device token the stub user sends.
        assertEquals("device-1", ((TextView) debug.findViewById(R.id.deviseID_TV)).getText().toString());

        click(debug, R.id.tab_to_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts a labeled line with the device id on the clipboard and shows the copied toast.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("AndroidDeviseID: device-1"));
        assertEquals(debug.getString(R.string.text_Copied), ShadowToast.getTextOfLatestToast());

        // The test-ads flag is saved here and restored below so later tests see the old value.
        boolean testAds = AppSettings.isUseTestAds();
        ((CheckBox) debug.findViewById(R.id.useTestAdsCB)).setChecked(!testAds);
        // The checkbox value is applied when leaving, and leaving goes to Home.
        click(debug, R.id.backClikToSettings);
        assertEquals(!testAds, AppSettings.isUseTestAds());
        assertEquals(HomeActivity.class.getName(), nextScreen(debug).getComponent().getClassName());
        AppSettings.setUseTestAds(testAds);

        // Taps spread over more than 1.2 s do not open it.
        for (int i = 0; i < 5; i++) {
            click(settings, R.id.text_SettingNotifications);
            // Idles the main looper 400 ms after each tap, so the fifth tap comes 1600 ms after
            // the first and no five taps fall inside the window.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        }
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void switchingToArabicRestartsHomeRightToLeft() throws Exception {
        NavigationMoreActivity more = openMore();
        click(more, R.id.settingsRL);
        Activity settings = open(nextScreen(more));
        click(settings, R.id.languageContainerRL);
        Activity language = open(nextScreen(settings));

        // English was set in setUp, so tapping it starts nothing.
        click(language, R.id.languageEnItem);
        assertEquals("the language already chosen does nothing", null, shadowOf(language).getNextStartedActivity());

        // Choosing Arabic stores it, restarts Home with CLEAR_TASK and sends the language to the
        // server.
        click(language, R.id.languageArItem);
        assertTrue(SpHelper.isCurrentLanguageAr(language));
        Intent homeIntent = nextScreen(language);
        assertTrue((homeIntent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // GET /api/settings/get returns the device record, whose language field turns to ar.
        waitFor("the language on the server", () -> "ar".equals(onServer("GET", "/api/settings/get").get("language").getAsString()));

        // A settings screen built after the switch lays out right to left and shows the city's
        // Arabic name and the Arabic language label.
        Activity settingsAr = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.LAYOUT_DIRECTION_RTL, settingsAr.findViewById(android.R.id.content).getLayoutDirection());
        assertEquals("الرياض", ((TextView) settingsAr.findViewById(R.id.currentLocation_TV)).getText().toString());
        assertEquals(settingsAr.getString(R.string.language_ar),
                ((TextView) settingsAr.findViewById(R.id.languageContainerText)).getText().toString());
        assertTrue(HomeActivity.class.getName().equals(homeIntent.getComponent().getClassName()));
    }
}
