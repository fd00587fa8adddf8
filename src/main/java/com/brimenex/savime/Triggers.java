package com.brimenex.savime;

/**
 * Build switches. Ads show to the users the code picks for them; analytics events are not
 * logged to the console.
 */
public class Triggers {

    public static boolean showAds = true;

    public static boolean showGALogEvents = false;
}
