package com.brimenex.savime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.utils.SpHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * What the app's host does for it in the tests: a device (its ANDROID_ID), the app's server (the
 * stand-in, fresh for each test, on one loopback port that the app's Retrofit service keeps), and
 * time for the answers to arrive on the main thread.
 */
public final class TestHost {

    private static StubServer server;

    private TestHost() {
    }

    /**
     * Starts the stand-in server afresh from its seed and points the app at it.
     */
    public static StubServer start() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        if (server == null) {
            server = StubServer.start();
        } else {
            int port = server.port();
            server.stop();
            server = StubServer.start("127.0.0.1", port);
        }
        RetrofitHelper.baseUrl = server.url();
        return server;
    }

    /**
     * Makes the device a returning user of Riyadh (city 11, country 1), past onboarding: its
     * settings exist on the server and the app has saved its location.
     */
    public static void returningUser() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        int code = RetrofitHelper.getService().settings_create("device-1", "", "android", "en", 11).execute().code();
        if (code != 200) throw new AssertionError("settings not created: " + code);
        SpHelper.setIdCountryLocation(app, 1);
        SpHelper.setIdCityLocation(app, 11);
        SpHelper.setIsShowOnboardingStoreActivity(app);
        SpHelper.setIsShowOnboardingProductActivity(app);
    }

    /**
     * Runs the main thread, its clock going on too, until the condition holds, or fails after
     * ten seconds.
     */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        Exception last = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                if (condition.call()) return;
                last = null;
            } catch (Exception e) {
                // not there yet, e.g. a list without its adapter
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(what, e);
            }
        }
        throw new AssertionError("timed out waiting for " + what, last);
    }

    /**
     * Lets the app finish what it asked of the server, as it would before its process ends.
     */
    public static void settle() {
        waitFor("the app to settle", () -> server.quietFor(300));
    }

    /**
     * The next screen the activity opened, once it has opened one.
     */
    public static Intent nextScreen(final Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor("a screen opened from " + activity.getClass().getSimpleName(), () -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Opens the screen an intent names, as Android would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
