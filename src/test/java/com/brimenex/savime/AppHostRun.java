package com.brimenex.savime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.ui.StartActivity;
import com.brimenex.savime.utils.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way its host does, and no more: the stand-in server, then the launcher
 * under Robolectric, following the screens it opens by itself and printing each. With
 * -Dsavime.city=<city id> (e.g. 11) the device is a returning user of that city. Not part of the
 * test run; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHostRun {

    @Test
    public void run() throws Exception {
        TestHost.start();
        System.out.println("server: " + RetrofitHelper.baseUrl);
        String city = System.getProperty("savime.city");
        if (city != null) {
            Application app = RuntimeEnvironment.getApplication();
            RetrofitHelper.getService().settings_create("device-1", "", "android", "en", Integer.parseInt(city)).execute();
            SpHelper.setIdCountryLocation(app, Integer.parseInt(city) / 10);
            SpHelper.setIdCityLocation(app, Integer.parseInt(city));
        }

        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getName());
        for (int step = 0; step < 5; step++) {
            Intent next = null;
            long end = System.currentTimeMillis() + 5000;
            while (next == null && System.currentTimeMillis() < end) {
                TestHost.waitFor("a moment", () -> true);
                next = shadowOf(screen).getNextStartedActivity();
                Thread.sleep(50);
            }
            if (next == null) {
                System.out.println("waits for the user on " + screen.getClass().getSimpleName());
                break;
            }
            screen = TestHost.open(next);
            System.out.println("screen: " + screen.getClass().getName());
        }
        TestHost.settle();
    }
}
