/*
 * Builds an offer from JSON holding only expires_at, asks it to work out its "ends" label with an
 * activity supplying the strings, and checks that label for times around now and for text that is
 * not a date.
 */
package com.brimenex.savime.model;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brimenex.savime.TestHost;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The "ends ..." label of an offer, from its expires_at and the app's strings.
 */
@RunWith(RobolectricTestRunner.class)
public class FlyerExpiryTest {

    /**
     * One hour in milliseconds; the long literal keeps the offsets below from overflowing int
     * arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private Activity activity;

    @Before
    public void setUp() {
        TestHost.start();
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    private String labelFor(long fromNow) {
        // Formats now plus the offset as "yyyy-MM-dd HH:mm:ss" in a fixed locale, the form the
        // offer parses from expires_at.
        String expiresAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK)
                .format(new Date(System.currentTimeMillis() + fromNow));
        return labelFor(expiresAt);
    }

    private String labelFor(String expiresAt) {
        Flyer flyer = new Gson().fromJson("{\"expires_at\":\"" + expiresAt + "\"}", Flyer.class);
        flyer.update_expires_at_in_days(activity);
        return flyer.getExpires_at_in_days();
    }

    @Test
    public void labelFollowsTheTimeLeft() {
        assertEquals("Ends today", labelFor(10 * HOUR));
        // An offer that ended 30 hours ago still reads "Ends today"; there is no separate label
        // for the past.
        assertEquals("Ends today", labelFor(-30 * HOUR));
        assertEquals("Ends tomorrow", labelFor(30 * HOUR));
        // 75 hours is just over three days and gives "Ends in 3 days".
        assertEquals("Ends in 3 days", labelFor(75 * HOUR));
    }

    @Test
    public void anUnreadableDateGivesNoLabel() {
        assertEquals("", labelFor("soon"));
    }
}
