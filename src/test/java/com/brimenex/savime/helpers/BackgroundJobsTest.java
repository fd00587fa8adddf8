/*
 * Drives the app's background work under Robolectric against a fresh local server, seeded in setUp
 * with a returning user whose settings exist and whose location is saved. Each test starts the app
 * through startApp, which follows the launcher to the screen it opens, then plays pushes into the
 * messaging service, moves screens between foreground and background with their controllers, or
 * advances the main looper's clock. Results are read from the notification manager, the "MyPref"
 * preferences, Realm and the server's own settings record. tearDown waits for the server to go
 * quiet, so no request from one test reaches the next.
 */
package com.brimenex.savime.helpers;

import static com.brimenex.savime.TestHost.click;
import static com.brimenex.savime.TestHost.nextScreen;
import static com.brimenex.savime.TestHost.open;
import static com.brimenex.savime.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;

import com.brimenex.savime.R;
import com.brimenex.savime.TestHost;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.firebase.MyFirebaseMessagingService;
import com.brimenex.savime.firebase.NotificationStartActivity;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.ui.DebugActivity;
import com.brimenex.savime.ui.StartActivity;
import com.brimenex.savime.ui.navigationexplore.ExploreNavigationActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.navigationmore.NavigationMoreActivity;
import com.brimenex.savime.ui.navigationmore.SettingsActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.metrics.HttpMetric;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import io.realm.Realm;
import stubserver.StubServer;

/**
 * The jobs that run behind the screens: pushes and badges, analytics and metrics, the ad timer,
 * the free-minutes meter and the favourites pulled at the start, for a returning user in Riyadh.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private StubServer server;
    private ApiService api;
    private Application app;
    private SharedPreferences pref;

    /**
     * The order matters: start points the app's Retrofit service at the new server, and
     * returningUser then creates the device's settings through that service.
     */
    @Before
    public void setUp() throws Exception {
        server = TestHost.start();
        api = RetrofitHelper.getService();
        app = RuntimeEnvironment.getApplication();
        pref = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        TestHost.returningUser();
    }

    /**
     * The next test restarts the server on the same port, so calls the app is still making must
     * finish here first.
     */
    @After
    public void tearDown() {
        TestHost.settle();
    }

    /** Starts the app from the launcher and brings up the screen it opens; the launcher is left. */
    private ActivityController<Activity> startApp(Intent intent) {
        // The launcher decides the next screen by itself; nextScreen runs the main looper until it
        // has asked for one.
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, intent).setup();
        Intent next = nextScreen(start.get());
        // Taken through pause, stop and destroy so that only the screen it opened stays resumed.
        start.pause().stop().destroy();
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            // Built with the launcher's own intent, so extras such as a tab number reach the new
            // screen.
            return Robolectric.buildActivity(screen, next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Arguments alternate key and value: push("type", "x") carries {type: x}; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static RemoteMessage push(String... keysAndValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < keysAndValues.length; i += 2) builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        return builder.build();
    }

    /**
     * Reads the device's settings record over plain HTTP, outside the app, and returns one field
     * as text; a missing key throws on the null element.
     */
    private static String serverSettings(String key) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(RetrofitHelper.baseUrl + "/api/settings/get").openConnection();
        c.setRequestProperty("deviceToken", "device-1");
        return new com.google.gson.JsonParser().parse(new InputStreamReader(c.getInputStream(), "UTF-8"))
                .getAsJsonObject().get(key).getAsString();
    }

    @Test
    public void aPushInTheBackgroundShowsANotificationWhoseTapOpensItsTab() throws Exception {
        // Store 2 is made a favourite on the server only, so a later pull of favourites shows up
        // as a change in Realm.
        assertEquals(200, api.postFavoriteStore("device-1", new RetailerModel(java.util.Arrays.asList(2))).execute().code());
        ActivityController<Activity> home = startApp(new Intent(app, StartActivity.class));
        assertEquals(HomeActivity.class, home.get().getClass());
        final Realm realm = Realm.getDefaultInstance();
        // The store list arrives asynchronously; until store 2 is stored, the favourite flag
        // cannot be checked.
        waitFor("the stores", () -> realm.where(RetailerSubCategoriesRealm.class).equalTo("id", 2).findFirst() != null);
        assertEquals("favourites are not pulled at a plain start", 0,
                realm.where(RetailerSubCategoriesRealm.class).equalTo("id", 2).findFirst().getIsFavorite());
        // Lets the start's requests finish before the pushes, so later server calls are the push's
        // own.
        TestHost.settle();

        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The message is a format: with badge 3 the shown text becomes "3 offers", and the badge
        // value also sets the unread count.
        RemoteMessage categories = push("retailer", "2", "badge", "3", "message", "%d offers", "type", "favorite_categories");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(categories);
        assertEquals("not shown while the app is open", 0, shadowOf(notifications).size());

        // Pausing and stopping the only screen puts the app in the background; the same push is
        // now shown under notification id 102.
        home.pause().stop();
        service.onMessageReceived(categories);
        Notification shown = shadowOf(notifications).getNotification(102);
        assertEquals("3 offers", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(3, pref.getInt("counUnreadMessage", 0));
        Intent badge = null;
        // Only the last badge broadcast is kept, which is the one this push sent.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) badge = sent;
        }
        assertEquals(3, badge.getIntExtra("badge_count", 0));
        assertEquals(StartActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));

        // The saved intent is the one wrapped in the notification's PendingIntent, so it can be
        // opened as a tap would.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationStartActivity.class.getName(), tap.getComponent().getClassName());
        Activity fromTap = open(tap);
        assertTrue("the tap's forwarder leaves the back stack", fromTap.isFinishing());
        // The forwarder's started intent goes through startApp like a launch; a
        // favorite_categories push lands on the More tab.
        ActivityController<Activity> more = startApp(nextScreen(fromTap));
        assertEquals(NavigationMoreActivity.class, more.get().getClass());
        assertEquals("the start clears the badge", 0, pref.getInt("counUnreadMessage", -1));
        // Favourites are pulled on a start from a notification, unlike the plain start above, so
        // store 2 turns favourite.
        waitFor("the favourite store pulled from the server", () -> realm.where(RetailerSubCategoriesRealm.class)
                .equalTo("id", 2).findFirst().getIsFavorite() == 1);

        // A payload without retailer, badge and message is not shown.
        service.onMessageReceived(push("stores", "1,2", "type", "favorite_stores"));
        // The count stays at 1: only the categories push is in the manager.
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void aNotificationPayloadIsAlwaysShownAndANewTokenReachesTheServer() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The "gcm.n.e" key marks a notification payload; the app was never started here, yet it
        // is shown.
        service.onMessageReceived(push("gcm.n.e", "1", "gcm.n.body", "Weekend deals :tada:"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(102);
        // The shortcode in the body is replaced before display; the expected text spells the
        // result as an escaped UTF-16 pair.
        assertEquals("Weekend deals \uD83C\uDF89", shown.extras.getString(Notification.EXTRA_TEXT));
        // A notification payload names no tab, so the tap's intent carries -1.
        assertEquals(-1, shadowOf(shown.contentIntent).getSavedIntent().getIntExtra("tab_number", 0));

        service.onNewToken("token-2");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The click makes the app send its settings, which now include the token given to
        // onNewToken.
        click(settings, R.id.btn_favorite_stores_notif);
        waitFor("the token on the server", () -> "token-2".equals(serverSettings("device_notification_token")));

        // Badges are skipped on Xiaomi devices.
        ShadowBuild.setManufacturer("Xiaomi");
        // The count of 7 is not stored on such a device; the read still gives 0.
        BadgerHelper.applyCount(7, app);
        assertEquals(0, pref.getInt("counUnreadMessage", 0));
    }

    @Test
    public void analyticsEventsReachTheRegisteredImplementationAndMetricsWrapCalls() throws Exception {
        startApp(new Intent(app, StartActivity.class));
        Activity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        ((CheckBox) debug.findViewById(R.id.showFBEvents_CB)).setChecked(true);
        // The back click leaves the debug screen with the event display turned on, so analytics
        // events are shown as toasts.
        click(debug, R.id.backClikToSettings);
        try {
            Activity more = Robolectric.buildActivity(NavigationMoreActivity.class).setup().get();
            click(more, R.id.shareAppRL);
            // A toast lists the event name, its group and its parameter, the last two empty for a
            // share.
            assertEquals("EVENT=Share_app; GROUP=; PARAMETER=", ShadowToast.getTextOfLatestToast());
        } finally {
            // Turned off even when the assertion fails, so later tests do not see event toasts.
            AppSettings.setShowEventsFB(false);
        }

        HttpMetric metric = Utilits.getMetric("/api/settings/get", "GET");
        // Before a response the metric describes itself as still running; onMetricResponse then
        // records the method, the full URL and the code.
        assertTrue(metric.toString().endsWith("running"));
        Utilits.onMetricResponse(metric, api.getSettingsByDeviceToken("device-1").execute());
        assertTrue(metric.toString(), metric.toString().startsWith("GET " + RetrofitHelper.baseUrl + "/api/settings/get -> 200"));
        HttpMetric failed = Utilits.getMetric("/api/versions", "GET");
        Utilits.onMetricFailure(failed);
        // A failure without a response is recorded with code 408.
        assertTrue(failed.toString(), failed.toString().contains("-> 408"));
    }

    @Test
    public void foregroundTimeIsCountedAndSentWhenTheAppLeaves() throws Exception {
        ActivityController<Activity> home = startApp(new Intent(app, StartActivity.class));
        TestHost.settle();
        // 65 seconds of main-looper clock; the meter counts foreground seconds, so at least 60 are
        // stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertTrue(pref.getInt("FREE_TIME_SPEND", 0) >= 60);
        // Going to the background sends the whole minutes and then sets the meter back to 0.
        home.pause().stop();
        waitFor("the time on the server", () -> api.getSettingsByDeviceToken("device-1").execute().body().getTotal_time_used() >= 60);
        waitFor("the meter reset", () -> pref.getInt("FREE_TIME_SPEND", -1) == 0);

        // Under a minute nothing is sent; the seconds wait for the next time.
        int sent = api.getSettingsByDeviceToken("device-1").execute().body().getTotal_time_used();
        home.start().resume();
        // 10 seconds of clock stay under a minute: the seconds stay in the meter and the server's
        // total is unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        home.pause().stop();
        TestHost.settle();
        assertTrue(pref.getInt("FREE_TIME_SPEND", 0) >= 9);
        assertEquals(sent, api.getSettingsByDeviceToken("device-1").execute().body().getTotal_time_used());
    }

    @Test
    public void theAdTimerRunsForFreeUsersAndTheAdWaitsUntilDue() throws Exception {
        startApp(new Intent(app, StartActivity.class));
        TestHost.settle();
        // The ad timer counts only for a registered, not a subscribed, user.
        assertTrue(AppSettings.appSatusIs_Registered());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int counted = pref.getInt("TIME_FOR_SHOW_AD", 0);
        assertTrue("counted " + counted, counted >= 4);

        // Due after two minutes; offline no ad is loaded, so the counter waits for one.
        pref.edit().putInt("TIME_FOR_SHOW_AD", 130).apply();
        AdHelper.showAdIfNeed();
        assertEquals(130, pref.getInt("TIME_FOR_SHOW_AD", 0));

        // A subscriber is shown no ads: the timer stops counting.
        server.state().setStatus("device-1", "subscribed", "2026-01-01 00:00:00", "2099-01-01 00:00:00");
        // A new screen makes the app fetch its status from the server, which now says subscribed.
        Robolectric.buildActivity(NavigationMoreActivity.class).setup();
        waitFor("the new status", AppSettings::appSatusIs_Subscribed);
        int before = pref.getInt("TIME_FOR_SHOW_AD", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five more seconds pass with the counter unchanged, so the timer has stopped.
        assertEquals(before, pref.getInt("TIME_FOR_SHOW_AD", 0));
    }
}
