/*
 * Holds process-wide app state in static fields: the UI language flag, the device's Android ID and
 * server device UUID, the selected city's currency and country flags, the subscription status and
 * its dates, and cached screen size. loadSettings, which the Context constructor runs, refreshes
 * language, device ID and city data from preferences and Realm. updateAppStatus copies a server
 * SettingsModel into the status fields and saves the UUID to the "MyPref" preferences. The
 * appSatusIs_* checks and getAppStatusInt all compare against the string that setAppStatus
 * normalizes. Most string getters return "" instead of null.
 */
package com.brimenex.savime.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.brimenex.savime.database.model.CityLocationRealm;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.SettingsModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppSettings {

    private static final String TAG = AppSettings.class.getCanonicalName();
    /**
     * Set by updateCityAppSettings in the current language, and stays null until a matching city
     * record is found.
     */
    public static String cityCurrency;
    /**
     * Built with the no-argument constructor, so it loads nothing; loadSettings must run before
     * city or device fields hold values.
     */
    private static AppSettings instance = new AppSettings();
    /**
     * Public and written from outside this class; getLastScreenName turns null into "".
     */
    public static String lastScreenName;
    private static String androidDeviseID;
    private static String deviceUuid;
    private static String createdAtAPI;
    private static String subscriptionAppStatus;
    private static int statusEndInDays;
    private static String statusStart;
    private static String statusEnd;
    private static boolean isKSACountry;
    private static boolean isSubscriptionCountry;
    /**
     * Refreshed by every getCurrentLanguageStr call; updateCityAppSettings reads it to choose
     * which currency name to store.
     */
    public static boolean curentLanguageIsAr;

    private static boolean showEventsFB;
    private static boolean showSupportEvents;
    private static boolean demoForGoogleTest;
    private static boolean useTestAds;
    private static boolean useDebugMode;

    public static boolean items_OffersActivity_IsOpen_ForFilters = false;

    /**
     * Free minutes for the current city, taken from the city record; getFree_minutesInSeconds
     * converts it to seconds.
     */
    private static float free_minutes = 0;
    private static int total_time_used = 0;

    public AppSettings() {
    }

    public AppSettings(Context context) {
        loadSettings(context);
    }

    /**
     * An exception in any step skips the steps after it and is only logged.
     */
    public void loadSettings(Context context) {
        try {
            getCurrentLanguageStr(context);
            fillAndroidDeviseID(context);
            showDisplayMetrics(context);
            updateCityAppSettings(context);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Returns "ar" or "en" from the saved preference and also updates curentLanguageIsAr, which is
     * why other methods here call it only to refresh that flag.
     */
    public static String getCurrentLanguageStr(Context context) {
        if (SpHelper.isCurrentLanguageAr(context)) {
            curentLanguageIsAr = true;
            return "ar";
        } else {
            curentLanguageIsAr = false;
            return "en";
        }
    }

    /**
     * Reads the Android ID and mirrors it into "MyPref" under "androidDeviseID". On failure the
     * field becomes "", so getAndroidDeviseID tries again on its next call.
     */
    @SuppressLint("HardwareIds")
    private static void fillAndroidDeviseID(Context context) {
        try {
            androidDeviseID = android.provider.Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            SharedPreferences sharedPref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // Saving data to savedPreferences
            sharedPref.edit().putString("androidDeviseID", androidDeviseID).apply();
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
            androidDeviseID = "";
        }

        LogHelper.d(TAG, "ANDROID_DEVISE_ID=" + androidDeviseID);
    }

    /**
     * Only logs the density bucket; a density other than the five listed logs just the raw dpi
     * value.
     */
    private void showDisplayMetrics(Context context) {
        LogHelper.e(TAG, "DisplayMetrics =  " + context.getResources().getDisplayMetrics().densityDpi);
        switch (context.getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
                LogHelper.e(TAG, "DisplayMetrics =  M_DPI");
                break;
            case DisplayMetrics.DENSITY_HIGH:
                LogHelper.e(TAG, "DisplayMetrics =  H_DPI");
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                LogHelper.e(TAG, "DisplayMetrics =  XH_DPI");
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                LogHelper.e(TAG, "DisplayMetrics =  XXH_DPI");
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                LogHelper.e(TAG, "DisplayMetrics =  XXXH_DPI");
                break;
        }
    }

    /**
     * Looks up the saved city id in Realm and copies that city's currency, country flags and free
     * minutes into static fields. If no record matches, the previous values stay.
     */
    public void updateCityAppSettings(Context context) {
        Realm realm = null;
        try {
            // Refreshed here so the currency below follows the current language even when this
            // method is called on its own.
            getCurrentLanguageStr(context); // update language
            int idCityLocation = SpHelper.getIdCityLocation(context);
            LogHelper.d(TAG, "idCityLocation = " + idCityLocation);
            realm = Realm.getDefaultInstance();
            RealmQuery<CityLocationRealm> query = realm.
                    where(CityLocationRealm.class).
                    equalTo("mCityLocationId", idCityLocation);
            RealmResults<CityLocationRealm> results = query.findAll();
            if (results != null && !results.isEmpty()) {

                // If several records share the id, only the first one is used.
                CityLocationRealm itemNew = results.get(0);
                if (curentLanguageIsAr) {
                    cityCurrency = itemNew.getCurrency_ar();
                } else {
                    cityCurrency = itemNew.getCurrency_en();
                }
                // Both flags come from the same test, the English currency equal to "sar" ignoring
                // case: "SAR" sets both true and "USD" sets both false.
                isKSACountry = itemNew.getCurrency_en().equalsIgnoreCase("sar");
                isSubscriptionCountry = itemNew.getCurrency_en().equalsIgnoreCase("sar");
                // A non-numeric value is only logged and keeps the previous free_minutes.
                try {
                    free_minutes = Float.valueOf(itemNew.getFree_minutes_ok());
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }

            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        } finally {
            // The finally block releases the Realm instance on every path, including after an
            // exception.
            if (realm != null) {
                realm.close();
            }
        }

        LogHelper.e(TAG, "cityCurrency: " + cityCurrency);
        LogHelper.e(TAG, "isSubscriptionCountry: " + isSubscriptionCountry);
        LogHelper.e(TAG, "isKSACountry: " + isKSACountry);
    }

    public static AppSettings getInstance() {
        return instance;
    }

    public static String getLastScreenName() {
        return lastScreenName == null ? "" : lastScreenName;
    }

    /**
     * Fills the ID lazily when it is null or empty.
     */
    public static String getAndroidDeviseID(Context context) {

        if (TextUtils.isEmpty(androidDeviseID)) {
            fillAndroidDeviseID(context);
        }

        return androidDeviseID;
    }

    public static String getAppStatus() {
        return subscriptionAppStatus == null ? "" : subscriptionAppStatus;
    }

    /**
     * The numbering matches the single-digit codes in setAppStatus, so trial gives 1. An
     * unrecognized status falls back to 0, the same value as registered.
     */
    public static int getAppStatusInt() {
        if (subscriptionAppStatus.equalsIgnoreCase(AppConstants.WorkType.registered)) {
            return 0;
        }
        if (subscriptionAppStatus.equalsIgnoreCase(AppConstants.WorkType.trial)) {
            return 1;
        }
        if (subscriptionAppStatus.equalsIgnoreCase(AppConstants.WorkType.subscribed)) {
            return 2;
        }
        if (subscriptionAppStatus.equalsIgnoreCase(AppConstants.WorkType.unsubscribed)) {
            return 3;
        }
        if (subscriptionAppStatus.equalsIgnoreCase(AppConstants.WorkType.billing_issue)) {
            return 4;
        }
        if (subscriptionAppStatus.equalsIgnoreCase(AppConstants.WorkType.free_plan)) {
            return 5;
        }
        if (subscriptionAppStatus.equalsIgnoreCase(AppConstants.WorkType.minutes_activated)) {
            return 6;
        }
        if (subscriptionAppStatus.equalsIgnoreCase(AppConstants.WorkType.minutes_expired)) {
            return 7;
        }
        return 0;
    }

    /**
     * Uses the in-memory value first, then the UUID that updateAppStatus saved under "deviceUuid",
     * so the value survives a restart. Returns "" when neither exists.
     */
    public static String getDeviceUuid(Context context) {

        if (TextUtils.isEmpty(deviceUuid)) {
            SharedPreferences sharedPref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            deviceUuid = sharedPref.getString("deviceUuid", "");
        }

        return deviceUuid == null ? "" : deviceUuid;
    }

    public static String getCreatedAtAPI() {
        return createdAtAPI == null ? "" : createdAtAPI;
    }

    public static int getStatusEndInDays() {
        return statusEndInDays;
    }

    public static String getStatusStart() {
        return statusStart == null ? "" : statusStart;
    }

    public static String getStatusEnd() {
        return statusEnd == null ? "" : statusEnd;
    }

    public static boolean isKSACountry() {
        return isKSACountry;
    }

    public static boolean isIsSubscriptionCountry() {
        return isSubscriptionCountry;
    }

    /**
     * Copies a server settings response into the static status fields. While demoForGoogleTest is
     * set, the status is forced to subscribed and the server value is ignored. Any exception stops
     * the remaining steps and is only logged.
     */
    public static void updateAppStatus(SettingsModel settingsModel, Context context) {
        try {
            if (demoForGoogleTest) {
                subscriptionAppStatus = AppConstants.WorkType.subscribed;
            } else {
                setAppStatus(settingsModel.getStatus());
            }
            deviceUuid = settingsModel.getDevice_uuid();
            statusStart = settingsModel.getStatus_start();
            statusEnd = settingsModel.getStatus_end();
            createdAtAPI = settingsModel.getCreated_at();
            // Derived from the same status_end string stored two lines above.
            setStatusEndInDays(settingsModel.getStatus_end());
            total_time_used = settingsModel.getTotal_time_used();

            SharedPreferences sharedPref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // Saving data to savedPreferences
            sharedPref.edit().putString("deviceUuid", deviceUuid).apply();

            // If this call throws, the exception also skips the notification check below.
            SpHelper.setLastServerDateTime(context, settingsModel.getServer_datetime().getDate());

            // For a free user, followed-item notifications are switched off: the local flag is
            // cleared and the change is sent to the server. This happens once, because the flag is
            // already false on later calls.
            if (appStatusIsFreeUser() && SpHelper.getFollowNotifyStatus(context)) {
                SpHelper.setFollowNotifyStatus(context, false);
                RequestHelper.sendNotificationSettingsToAPI(context);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    public static boolean appSatusIs_Billing_issue() {
        return AppSettings.getAppStatus().equalsIgnoreCase(AppConstants.WorkType.billing_issue);
    }

    public static boolean appSatusIs_Subscribed() {
        return AppSettings.getAppStatus().equalsIgnoreCase(AppConstants.WorkType.subscribed);
    }

    public static boolean appSatusIs_Trial() {
        return AppSettings.getAppStatus().equalsIgnoreCase(AppConstants.WorkType.trial);
    }

    public static boolean appSatusIs_Unsubscribed() {
        return AppSettings.getAppStatus().equalsIgnoreCase(AppConstants.WorkType.unsubscribed);
    }

    public static boolean appSatusIs_Registered() {
        return AppSettings.getAppStatus().equalsIgnoreCase(AppConstants.WorkType.registered);
    }

    public static boolean appSatusIs_FreePlan() {
        return AppSettings.getAppStatus().equalsIgnoreCase(AppConstants.WorkType.free_plan);
    }

    /**
     * True for every status except trial and subscribed, and also for trial with an unconfirmed
     * email. For example, free_plan gives true, subscribed gives false, and trial gives true until
     * emailIsConfirmed is set.
     */
    public static boolean appStatusIsFreeUser() {
        boolean trialOrSubscribed = appSatusIs_Trial()
                || appSatusIs_Subscribed();
        boolean appStatusIs_TrialNotConfirmEmail = appStatusIs_TrialNotConfirmEmail();
        return !(trialOrSubscribed) || appStatusIs_TrialNotConfirmEmail;
    }

    public static boolean appStatusIs_TrialNotConfirmEmail() {
        return appSatusIs_Trial() && !emailIsConfirmed;
    }

    /**
     * Accepts either a single-digit code or a status name, ignoring case and surrounding
     * whitespace, so " 2 " becomes subscribed. null leaves the status unchanged, and so does a
     * single character other than 0 to 7. Any longer unknown string becomes registered.
     */
    public static void setAppStatus(String status) {
        String status_processed;
        if (status == null) {
            LogHelper.e(TAG, "status == null");
            return;
        } else {
            status_processed = status.trim();
            if (status_processed.length() == 1) {
                if (status_processed.equalsIgnoreCase("0")) {
                    subscriptionAppStatus = AppConstants.WorkType.registered;
                } else if (status_processed.equalsIgnoreCase("1")) {
                    subscriptionAppStatus = AppConstants.WorkType.trial;
                } else if (status_processed.equalsIgnoreCase("2")) {
                    subscriptionAppStatus = AppConstants.WorkType.subscribed;
                } else if (status_processed.equalsIgnoreCase("3")) {
                    subscriptionAppStatus = AppConstants.WorkType.unsubscribed;
                } else if (status_processed.equalsIgnoreCase("4")) {
                    subscriptionAppStatus = AppConstants.WorkType.billing_issue;
                } else if (status_processed.equalsIgnoreCase("5")) {
                    subscriptionAppStatus = AppConstants.WorkType.free_plan;
                } else if (status_processed.equalsIgnoreCase("6")) {
                    subscriptionAppStatus = AppConstants.WorkType.minutes_activated;
                } else if (status_processed.equalsIgnoreCase("7")) {
                    subscriptionAppStatus = AppConstants.WorkType.minutes_expired;
                }
                return;
            }
        }

        // Reached for trimmed values that are empty or longer than one character; an empty value
        // ends as registered.
        if (status_processed.equalsIgnoreCase(AppConstants.WorkType.billing_issue)) {
            subscriptionAppStatus = AppConstants.WorkType.billing_issue;
        } else if (status_processed.equalsIgnoreCase(AppConstants.WorkType.subscribed)) {
            subscriptionAppStatus = AppConstants.WorkType.subscribed;
        } else if (status_processed.equalsIgnoreCase(AppConstants.WorkType.trial)) {
            subscriptionAppStatus = AppConstants.WorkType.trial;
        } else if (status_processed.equalsIgnoreCase(AppConstants.WorkType.unsubscribed)) {
            subscriptionAppStatus = AppConstants.WorkType.unsubscribed;

        } else if (status_processed.equalsIgnoreCase(AppConstants.WorkType.minutes_activated)) {
            subscriptionAppStatus = AppConstants.WorkType.minutes_activated;
        } else if (status_processed.equalsIgnoreCase(AppConstants.WorkType.minutes_expired)) {
            subscriptionAppStatus = AppConstants.WorkType.minutes_expired;
        } else if (status_processed.equalsIgnoreCase(AppConstants.WorkType.free_plan)) {
            subscriptionAppStatus = AppConstants.WorkType.free_plan;
        } else {
            subscriptionAppStatus = AppConstants.WorkType.registered;
        }
    }


    /**
     * Parses the end date as "yyyy-MM-dd HH:mm:ss" in the device's default time zone and stores
     * the rounded number of days from now, negative for a past date. An end 36 hours ahead gives
     * 1.5, rounded to 2; one 36 hours ago gives -1.5, which Math.round turns into -1. A parse
     * failure, including null input, keeps the previous value.
     */
    private static void setStatusEndInDays(String statusEndStr) {
        SimpleDateFormat simpleDateFormat = null;
        long status_end_long = 0;
        long currentTime = 0;
        Date date = null;
        double diffCurrentMilleseconds = 0;
        float diffInDays = 0;
        try {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
            date = simpleDateFormat.parse(statusEndStr);
            status_end_long = date.getTime();
            currentTime = System.currentTimeMillis();
            diffCurrentMilleseconds = status_end_long - currentTime;
            // The divisor is milliseconds per day, and the division runs in double so partial days
            // last until rounding.
            diffInDays = (float) (diffCurrentMilleseconds / (24 * 60 * 60 * 1000));
            statusEndInDays = Math.round(diffInDays);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    public static boolean isShowEventsFB() {
        return showEventsFB;
    }

    public static void setShowEventsFB(boolean showEventsFB) {
        AppSettings.showEventsFB = showEventsFB;
    }

    public static boolean isShowSupportEvents() {
        return showSupportEvents;
    }

    public static void setShowSupportEvents(boolean showSupportEvents) {
        AppSettings.showSupportEvents = showSupportEvents;
    }

    public static boolean isDemoForGoogleTest() {
        return demoForGoogleTest;
    }

    public static void setDemoForGoogleTest(boolean demoForGoogleTest) {
        AppSettings.demoForGoogleTest = demoForGoogleTest;
    }

    /**
     * The cast truncates toward zero: 2.5 minutes gives 150, and 0.51 minutes gives 30.
     */
    public static int getFree_minutesInSeconds() {
        return (int) (60 * free_minutes);
    }

    public static void setFree_minutes(float free_minutes) {
        AppSettings.free_minutes = free_minutes;
    }

    public static int getTotal_time_used() {
        return total_time_used;
    }

    public static void setTotal_time_used(int total_time_used) {
        AppSettings.total_time_used = total_time_used;
    }

    public static boolean isUseTestAds() {
        return useTestAds;
    }

    public static void setUseTestAds(boolean useTestAds) {
        AppSettings.useTestAds = useTestAds;
    }

    public static boolean isUseDebugMode() {
        return useDebugMode;
    }

    public static void setUseDebugMode(boolean useDebugMode) {
        AppSettings.useDebugMode = useDebugMode;
    }

    /**
     * Zero means not measured yet; the getters measure on first use and cache the result.
     */
    private static int screenSizeX = 0, screenSizeY = 0;

    /**
     * Overwrites both cached sizes, in pixels, from the activity's default display.
     */
    public static void setSizeScreen(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenSizeX = size.x; // width
        screenSizeY = size.y; // height
    }

    public static int getScreenSizeX(Activity activity) {
        if (screenSizeX == 0) {
            setSizeScreen(activity);
        }
        return screenSizeX;
    }

    public static int getScreenSizeY(Activity activity) {
        if (screenSizeY == 0) {
            setSizeScreen(activity);
        }
        return screenSizeY;
    }
    /**
     * Read by appStatusIs_TrialNotConfirmEmail; until it is set true, trial users count as free
     * users.
     */
    public static boolean emailIsConfirmed = false;
}
