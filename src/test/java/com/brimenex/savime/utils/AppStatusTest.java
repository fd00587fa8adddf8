/*
 * Robolectric tests that give AppSettings.updateAppStatus settings parsed by Gson from hand-built
 * JSON and then read the status helpers. setUp turns demo mode off and marks the email unverified,
 * so each test starts from those values before its own calls.
 */
package com.brimenex.savime.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import android.text.TextUtils;

import com.brimenex.savime.TestHost;
import com.brimenex.savime.model.SettingsModel;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app status from the server's device settings, and who counts as a free user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStatusTest {

    private Application app;

    @Before
    public void setUp() {
        TestHost.start();
        app = RuntimeEnvironment.getApplication();
        AppSettings.setDemoForGoogleTest(false);
        SpHelper.setEmailIsVerify(app, false);
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    private void receive(String status, long endFromNow) {
        // The end time is now plus the offset, written with a fixed UK locale so digits and
        // pattern do not follow the device locale.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK)
                .format(new Date(System.currentTimeMillis() + endFromNow));
        // Only status, device uuid, end time and server time are set; the status string may be a
        // name or a one-character code.
        SettingsModel settings = new Gson().fromJson("{\"status\":\"" + status + "\",\"device_uuid\":\"uuid-1\","
                + "\"status_end\":\"" + end + "\",\"server_datetime\":{\"date\":\"2026-01-01 10:00:00\"}}", SettingsModel.class);
        AppSettings.updateAppStatus(settings, app);
    }

    @Test
    public void statusComesAsANameOrAOneCharacterCode() {
        receive("2", 0);
        assertTrue(AppSettings.appSatusIs_Subscribed());

        receive("billing_issue", 0);
        assertEquals(4, AppSettings.getAppStatusInt());

        // Code 9 is not recognised and leaves the previous status, 4 from billing_issue, in place.
        receive("9", 0);
        assertEquals("an unknown code leaves the status", 4, AppSettings.getAppStatusInt());

        receive("something_new", 0);
        assertTrue("an unknown name counts as registered", AppSettings.appSatusIs_Registered());
        // The uuid from the same settings is kept as the device uuid.
        assertEquals("uuid-1", AppSettings.getDeviceUuid(app));
    }

    @Test
    public void aTrialIsFreeUntilTheEmailIsVerifiedAndSubscribedNeverIs() {
        // An end 40 hours ahead is reported as 2 days left.
        receive("trial", 40 * 60 * 60 * 1000L);
        assertTrue(AppSettings.appStatusIsFreeUser());
        assertEquals(2, AppSettings.getStatusEndInDays());

        SpHelper.setEmailIsVerify(app, true);
        // Verifying the email ends the free status of a trial; free_plan stays free even so, and
        // subscribed is not free even with the email unverified.
        assertFalse(AppSettings.appStatusIsFreeUser());

        receive("free_plan", 0);
        assertTrue(AppSettings.appStatusIsFreeUser());

        receive("subscribed", 0);
        SpHelper.setEmailIsVerify(app, false);
        assertFalse(AppSettings.appStatusIsFreeUser());
    }

    @Test
    public void aDeviceWithoutAnIdStillLoadsTheSettings() {
        // With ANDROID_ID set to null, loadSettings must still run and the id read back is empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);

        AppSettings.getInstance().loadSettings(app);

        assertTrue(TextUtils.isEmpty(AppSettings.getAndroidDeviseID(app)));
    }

    @Test
    public void aFreeUserLosesFollowNotificationsOnce() {
        SpHelper.setFollowNotifyStatus(app, true);

        // Becoming unsubscribed turns the follow notification flag off.
        receive("unsubscribed", 0);

        assertFalse(SpHelper.getFollowNotifyStatus(app));
    }
}
