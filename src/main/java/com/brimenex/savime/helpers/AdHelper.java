/*
 * Counts seconds of app use in shared preferences and shows an interstitial ad once the count
 * reaches 120 for qualifying users. startTimer must run first: it opens the "MyPref" preferences
 * that the other methods read, builds the ad and its listener, starts loading it and starts the
 * once-a-second counter on the handler. showAdIfNeed reads the counter, resets it and shows a
 * loaded ad, and closing that ad loads the next one. stop drops the handler and ad and halts
 * counting.
 */
package com.brimenex.savime.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brimenex.savime.Triggers;
import com.brimenex.savime.utils.AppSettings;

public class AdHelper {
    private final static String TAG = AdHelper.class.getCanonicalName();

    protected static SharedPreferences sPref;
    private static SharedPreferences.Editor sEd;

    private static Handler handler = new Handler();
    protected static InterstitialAd mInterstitialAd;

    /**
     * Seconds to wait before retrying a failed load; set back to 1 on a successful load.
     */
    private static int reloadTime = 1;
    /**
     * Gate for the counter; stop clears it and startTimer sets it again.
     */
    protected static boolean trackTime = true;

    public static void startTimer(Context context, boolean needRecreate) {
        sPref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        sEd = sPref.edit();

        // Preferences are opened before this early return, so showAdIfNeed can still read the
        // counter for users whose status needs no counting.
        if (!needTrackTime()) {
            return;
        }

        trackTime = true;

        // Removing the old handler's callbacks keeps two counter loops from running at once.
        if (handler == null || needRecreate) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            handler = new Handler();
        }

        // The counter loop is started only when a new ad is built, so repeated calls without
        // needRecreate add no extra loops.
        if (mInterstitialAd == null || needRecreate) {
            mInterstitialAd = new InterstitialAd(context);
            if (AppSettings.isUseTestAds()) {
                mInterstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
            } else {
                mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    reloadTime = 1;
                    LogHelper.d(TAG, "InterstitialAd onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    LogHelper.d(TAG, "InterstitialAd onAdFailedToLoad: " + errorCode);

                    // Without the subscription-country flag a failed ad stays unloaded until
                    // onAdClosed or a recreating startTimer loads another.
                    if (!AppSettings.isIsSubscriptionCountry()) {
                        return;
                    }

                    // The delay uses reloadTime before the retry adds 3, so successive failures
                    // wait 1, 4, 7 and so on up to 22 seconds, where it stops growing.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // stop may have cleared the ad while the retry was pending.
                            if (mInterstitialAd != null) {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                mInterstitialAd.loadAd(adRequest);
                                if (reloadTime < 22) {
                                    reloadTime += 3;
                                }
                            }
                        }
                    }, reloadTime * 1000);
                }

                @Override
                public void onAdOpened() {
                    LogHelper.d(TAG, "InterstitialAd onAdOpened");
                }

                @Override
                public void onAdClicked() {
                    LogHelper.d(TAG, "InterstitialAd onAdClicked");
                }

                @Override
                public void onAdLeftApplication() {
                    LogHelper.d(TAG, "InterstitialAd onAdLeftApplication");
                }

                @Override
                public void onAdClosed() {
                    // Loading right away leaves an ad ready for the next showAdIfNeed.
                    if (mInterstitialAd != null) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mInterstitialAd.loadAd(adRequest);
                    }
                    LogHelper.d(TAG, "InterstitialAd onAdClosed");
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

            trackTime();
        }
    }

    public static void stop() {
        LogHelper.d(TAG, "TIME_FOR_SHOW_AD: stop()");

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }

        trackTime = false;
    }

    private static void trackTime() {
        // The runnable reposts itself on each tick whether or not it counted, so the loop runs
        // until the handler's callbacks are removed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (trackTime && needTrackTime()) {
                    // A missing key counts as 0, so the first counted tick stores 1.
                    final int s = sPref.contains("TIME_FOR_SHOW_AD") ? sPref.getInt("TIME_FOR_SHOW_AD", 0) : 0;
                    sEd.putInt("TIME_FOR_SHOW_AD", s + 1).apply();
                }
                trackTime();
            }
        }, 1000);
    }

    public static void showAdIfNeed() {
        try {
            int s = sPref.contains("TIME_FOR_SHOW_AD") ? sPref.getInt("TIME_FOR_SHOW_AD", 0) : 0;
            // 120 counted ticks is about two minutes; the user must be free but not on the free
            // plan.
            if (s >= 120
                    && (AppSettings.appStatusIsFreeUser())
                    && !AppSettings.appSatusIs_FreePlan()) {

                if (mInterstitialAd.isLoaded()) {
                    // Resetting before show makes the next ad wait another 120 ticks.
                    sEd.putInt("TIME_FOR_SHOW_AD", 0).apply();

                    mInterstitialAd.show();
                    LogHelper.d(TAG, "The interstitial CALL Show");
                } else {
                    LogHelper.d(TAG, "The interstitial wasn't loaded yet.");
                }
            }
        } catch (Exception e) {
            // Any exception, such as from calling this before startTimer has set sPref, is logged
            // and not rethrown.
            LogHelper.e(TAG, e.toString());
        }
    }

    /*This method check is need to start tracking time after which we must show ads.*/
    private static boolean needTrackTime() {
        // With the ads trigger off, nothing is counted whatever the user status.
        if (!Triggers.showAds) return false;

        /*ads for registered users*/
        return AppSettings.appSatusIs_Registered() ||
                AppSettings.appSatusIs_Billing_issue() ||
                AppSettings.appSatusIs_FreePlan() ||
                AppSettings.appStatusIs_TrialNotConfirmEmail();
    }
}
