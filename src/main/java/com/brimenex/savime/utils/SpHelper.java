/*
 * Keeps the app's persistent settings and session state in one private SharedPreferences file,
 * under fixed keys for the user's API key, name, email and verification flag, the city and country
 * ids, the language, the notification toggles, the reload flags, counters and dates. Every getter
 * goes through one of the defaultCheck methods, which give a caller-chosen default when the key is
 * absent. Every setter puts one value through a new editor and calls apply(). A few methods read
 * several keys together: login and logout state are derived from the session strings and a login
 * counter, and the language is seeded from the device locale on its first read. Setting the email
 * verification flag also copies it into the static AppSettings.emailIsConfirmed field.
 */
package com.brimenex.savime.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class SpHelper {
    private static final String TAG = SpHelper.class.getName();

    /**
     * Name of the single preferences file behind every method here; renaming it starts from an
     * empty store, and every getter then returns its default.
     */
    private static final String SH_PREF_NAME = "MyPref";
    /**
     * The key strings below are what is written to disk, so changing one leaves values saved under
     * the old string unreadable by these methods.
     */
    private static final String USER_API_KEY = "user_api_key";
    private static final String USER_NAME = "user_name";
    private static final String USER_EMAIL = "user_email";
    private static final String ID_CITY_LOCATION = "idCityLocation";
    private static final String ID_COUNTRY_LOCATION = "idCountryLocation";
    private static final String ALL_NOTIFY_STATUS = "allNotifyStatus";
    private static final String FOLLOW_NOTIFY_STATUS = "followNotifyStatus";
    private static final String FAVORITE_STORE_STATUS = "favoriteStoreStatus";
    private static final String CURRENT_LANGUAGE = "current_language";
    private static final String EMAIL_IS_VERIFY = "email_is_verify";
    private static final String RELOAD_ITEMS_ALL = "reload_items_all";
    private static final String RELOAD_ITEMS_ONE_PRODUCT = "reload_items_one_products";
    private static final String RELOAD_ITEMS_ONE_STORES = "reload_items_one_stores";
    private static final String RELOAD_ITEMS_SIMILAR = "reload_items_similar";
    private static final String NEED_RELOAD_FILERS_RESET = "need_reload_filter_reset";

    private static final String TRIAL_DAYS_COUNT_FULL = "trial_days_count_full";
    private static final String COMPARE_UNLOCKED_LIMIT = "compare_unlocked_limit";
    private static final String COMPARE_UNLOCKED_COUNT = "compare_unlocked_count";
    private static final String ONBOARDING_PRODUCTS_ACTIVITY_IS_SHOW = "onboarding_activity_is_show";
    private static final String ONBOARDING_STORE_ACTIVITY_IS_SHOW = "onboarding_store_activity_is_show";
    private static final String COUNT_OF_NEW_FOLLOWED = "count_of_of_new_followed";

    private static final String LOGIN_COUNT = "login_count";
    private static final String FIREBASE_INSTANCE_ID_TOKEN = "FirebaseInstanceIdToken";

    private static final String APP_VERSION = "key_appVersion";
    private static final String NEED_SHOW_UPDATE_NOW_IN_MENU = "key_needShowUpdateNowInMenu";
    /**
     * Public, unlike most keys, so code outside this class can read or write this key directly,
     * for example through getShPrefEditor or defaultCheckString.
     */
    public static final String LAST_SERVER_DATE_TIME = "LAST_SERVER_DATE_TIME";

    private static final String SETTINGS_CREATE = "key_settingsCreate";

    private static final String ALL_OFFERS_COUNT = "all_offers_count";
    private static final String BLOG_LAST_POST = "blog_last_post";
    private static final String BLOG_POST_COUNT = "blog_post_count";

    private static final String RELOAD_FOLLOWED_ITEMS_ON_HOME_PAGE = "reload_followed_item_on_home_page";
    private static final String UPDATE_FOLLOWED_STORES_HOME = "update_followed_stores_home";
    private static final String RELOAD_FOLLOWED_ITEMS_AFTER_COMPARISON_REMOVED = "reload_followed_item_on_home_page_222";
    /**
     * Also public, so the key can be used outside this class as well as through the paired getter
     * and setter below.
     */
    public static final String START_NOTIFICATION_START_ACTIVITY = "StartNotificationStartActivity";

    /**
     * Opened with MODE_PRIVATE on every call; the framework hands back the same cached instance
     * for a given name within the process, so repeated calls see the same in-memory values.
     */
    private static SharedPreferences getShPref(final Context context) {
        return context.getSharedPreferences(SH_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new editor, and nothing is saved until apply() or commit() is called on
     * it; callers that put several values should chain them on one editor.
     */
    public static SharedPreferences.Editor getShPrefEditor(final Context context) {
        return getShPref(context).edit();
    }

    /**
     * The contains() check makes an absent key return defInt. A present key that holds a non-int
     * value makes getInt throw ClassCastException rather than fall back to the default.
     */
    public static int defaultCheckInt(Context context, final String prefName, final int defInt) {
        if (getShPref(context).contains(prefName))
            return getShPref(context).getInt(prefName, defInt);
        else return defInt;
    }

    /**
     * Same pattern as defaultCheckInt: an absent key gives defBoolean, and a key stored with
     * another type throws ClassCastException from getBoolean.
     */
    public static boolean defaultCheckBoolean(Context context, final String name, final boolean defBoolean) {
        if (getShPref(context).contains(name))
            return getShPref(context).getBoolean(name, defBoolean);
        else return defBoolean;
    }

    /**
     * Returns defString only when the key is absent; a stored empty string is returned as "" and
     * not replaced by the default.
     */
    public static String defaultCheckString(Context context, final String name, final String defString) {
        if (getShPref(context).contains(name)) {
            return getShPref(context).getString(name, defString);
        } else return defString;
    }

    /**
     * Used only for the app version key, which setAppVersion stores with putFloat, so the types
     * match.
     */
    public static float defaultCheckFloat(Context context, final String name, final float defFloat) {
        if (getShPref(context).contains(name)) {
            return getShPref(context).getFloat(name, defFloat);
        } else return defFloat;
    }

    /**
     * String form of the stored limit, for display: a stored 3 gives "3", and an unset key gives
     * "0".
     */
    public static String getCompareUnlockedLimit(Context context) {
        return String.valueOf(defaultCheckInt(context, COMPARE_UNLOCKED_LIMIT, 0));
    }

    public static int getCompareUnlockedLimitInt(Context context) {
        return defaultCheckInt(context, COMPARE_UNLOCKED_LIMIT, 0);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a read
     * right after this call already sees the new count.
     */
    public static void setCompareUnlockedLimit(Context context, int count) {
        getShPrefEditor(context).putInt(COMPARE_UNLOCKED_LIMIT, count).apply();
    }

    public static String getCompareUnlockedCount(Context context) {
        return String.valueOf(defaultCheckInt(context, COMPARE_UNLOCKED_COUNT, 0));
    }

    public static int getCompareUnlockedCountInt(Context context) {
        return defaultCheckInt(context, COMPARE_UNLOCKED_COUNT, 0);
    }

    public static void setCompareUnlockedCount(Context context, int count) {
        getShPrefEditor(context).putInt(COMPARE_UNLOCKED_COUNT, count).apply();
    }

    /**
     * Reads the home-page reload flag; it stays true until a caller clears it with
     * setReloadFollowedItemOnHomePage(context, false).
     */
    public static boolean reloadFollowedItemOnHomePage(Context context) {
        return defaultCheckBoolean(context, RELOAD_FOLLOWED_ITEMS_ON_HOME_PAGE, false);
    }

    public static void setReloadFollowedItemOnHomePage(Context context, boolean b) {
        getShPrefEditor(context).putBoolean(RELOAD_FOLLOWED_ITEMS_ON_HOME_PAGE, b).apply();
    }

    public static boolean startNotificationStartActivity(Context context) {
        return defaultCheckBoolean(context, START_NOTIFICATION_START_ACTIVITY, false);
    }

    public static void setStartNotificationStartActivity(Context context, boolean b) {
        getShPrefEditor(context).putBoolean(START_NOTIFICATION_START_ACTIVITY, b).apply();
    }

    public static boolean reloadFollowedItemsAfterComparisonRemoved(Context context) {
        return defaultCheckBoolean(context, RELOAD_FOLLOWED_ITEMS_AFTER_COMPARISON_REMOVED, false);
    }

    public static void setReloadFollowedItemsAfterComparisonRemoved(Context context, boolean b) {
        getShPrefEditor(context).putBoolean(RELOAD_FOLLOWED_ITEMS_AFTER_COMPARISON_REMOVED, b).apply();
    }

    public static void setUserApiKey(Context context, String userApiKey) {
        getShPrefEditor(context).putString(USER_API_KEY, userApiKey).apply();
    }

    public static String getUserApiKey(Context context) {
        return defaultCheckString(context, USER_API_KEY, "");
    }

    public static void setUserName(Context context, String userName) {
        getShPrefEditor(context).putString(USER_NAME, userName).apply();
    }

    public static String getUserName(Context context) {
        return defaultCheckString(context, USER_NAME, "");
    }

    public static void setUserEmail(Context context, String email) {
        getShPrefEditor(context).putString(USER_EMAIL, email).apply();
    }

    public static String getUserEmail(Context context) {
        return defaultCheckString(context, USER_EMAIL, "");
    }

    /**
     * Defaults to -1 when no city was saved, unlike the country id, which defaults to 0;
     * cityCountryIsSelected treats both as not selected.
     */
    public static int getIdCityLocation(Context context) {
        return defaultCheckInt(context, ID_CITY_LOCATION, -1);
    }

    /**
     * newValue is only the fallback returned when no city id is stored; this overload writes
     * nothing.
     */
    public static int getIdCityLocation(Context context, int newValue) {
        return defaultCheckInt(context, ID_CITY_LOCATION, newValue);
    }

    public static void setIdCityLocation(Context context, int idCityLocation) {
        getShPrefEditor(context).putInt(ID_CITY_LOCATION, idCityLocation).apply();
    }

    /**
     * Counts as logged in when both the API key and the email are non-empty; the user name is not
     * checked here. After clearUserData both are "", so this returns false.
     */
    public static boolean isUserLogined(Context context) {
        return (!getUserApiKey(context).isEmpty() && !getUserEmail(context).isEmpty());
    }

    /**
     * Blanks the session fields by storing empty strings instead of removing the keys, so the
     * getters return "" and isUserLogOut can see an emptied session. The login counter is left as
     * it is.
     */
    public static void clearUserData(Context context) {
        setUserApiKey(context, "");
        setUserEmail(context, "");
        setUserName(context, "");
        setEmailIsVerify(context, false);
    }

    /**
     * Updates the static AppSettings.emailIsConfirmed field before persisting, so code reading
     * that field sees the change without reading preferences.
     */
    public static void setEmailIsVerify(Context context, boolean isVerify) {
        AppSettings.emailIsConfirmed = isVerify;
        getShPrefEditor(context).putBoolean(EMAIL_IS_VERIFY, isVerify).apply();
    }

    public static boolean emailIsVerify(Context context) {
        return defaultCheckBoolean(context, EMAIL_IS_VERIFY, false);
    }

    /**
     * Stores the language code "ar"; isCurrentLanguageAr compares against this value ignoring
     * case.
     */
    public static void setCurrentLanguageAr(Context context) {
        getShPrefEditor(context).putString(CURRENT_LANGUAGE, "ar").apply();

    }

    public static void setCurrentLanguageEn(Context context) {
        getShPrefEditor(context).putString(CURRENT_LANGUAGE, "en").apply();
    }

    /**
     * Returns the stored language. On the first call, with no stored value, it picks "ar" when the
     * device locale's language is Arabic and "en" otherwise, and saves that choice.
     */
    private static String getCurrentLanguage(Context context) {
        String lang = defaultCheckString(context, CURRENT_LANGUAGE, "");
        // An empty stored string is handled the same as a missing key, so a blanked value is
        // seeded again from the locale.
        if (lang.isEmpty()) {
            if (Locale.getDefault().getLanguage().equals("ar")) {
                setCurrentLanguageAr(context);
                // The read-back sees the value just applied, because apply() updates memory at
                // once. For example, on a device set to Arabic with nothing stored, "ar" is saved
                // and returned. A later change of device locale no longer has any effect, because
                // a value is now stored.
                return defaultCheckString(context, CURRENT_LANGUAGE, "ar");
            } else {
                setCurrentLanguageEn(context);
                return defaultCheckString(context, CURRENT_LANGUAGE, "en");
            }
        } else {
            return lang;
        }
    }

    /**
     * True only for a stored "ar" in any letter case; any other language code, including one
     * seeded from a non-Arabic locale, gives false.
     */
    public static boolean isCurrentLanguageAr(Context context) {
        if (getCurrentLanguage(context).equalsIgnoreCase("ar")) {
            return true;
        }
        return false;
    }

    public static void setReloadOneProductItems(Context context, boolean status) {
        getShPrefEditor(context).putBoolean(RELOAD_ITEMS_ONE_PRODUCT, status).apply();
    }

    public static boolean getReloadOneProductItems(Context context) {
        return defaultCheckBoolean(context, RELOAD_ITEMS_ONE_PRODUCT, false);
    }

    public static void setReloadAllItems(Context context, boolean status) {
        getShPrefEditor(context).putBoolean(RELOAD_ITEMS_ALL, status).apply();
    }

    public static boolean getReloadAllItems(Context context) {
        return defaultCheckBoolean(context, RELOAD_ITEMS_ALL, false);
    }

    public static void setReloadOneStoresItems(Context context, boolean status) {
        getShPrefEditor(context).putBoolean(RELOAD_ITEMS_ONE_STORES, status).apply();
    }

    public static boolean getReloadOneStoresItems(Context context) {
        return defaultCheckBoolean(context, RELOAD_ITEMS_ONE_STORES, false);
    }

    public static void setReloadSimilarItems(Context context, boolean status) {
        getShPrefEditor(context).putBoolean(RELOAD_ITEMS_SIMILAR, status).apply();
    }

    public static boolean getReloadSimilarItems(Context context) {
        return defaultCheckBoolean(context, RELOAD_ITEMS_SIMILAR, false);
    }

    public static String getTrialDaysCountFull(Context context) {
        return String.valueOf(defaultCheckInt(context, TRIAL_DAYS_COUNT_FULL, 0));
    }

    public static int getTrialDaysCountFullInt(Context context) {
        return defaultCheckInt(context, TRIAL_DAYS_COUNT_FULL, 0);
    }

    public static void setTrialDaysCountFull(Context context, int count) {
        getShPrefEditor(context).putInt(TRIAL_DAYS_COUNT_FULL, count).apply();
    }

    public static void setNeedReloadFilterReset(Context context, boolean reload) {
        getShPrefEditor(context).putBoolean(NEED_RELOAD_FILERS_RESET, reload).apply();
    }

    public static boolean getNeedReloadFilterReset(Context context) {
        return defaultCheckBoolean(context, NEED_RELOAD_FILERS_RESET, false);
    }

    public static void setFollowNotifyStatus(Context context, boolean status) {
        getShPrefEditor(context).putBoolean(FOLLOW_NOTIFY_STATUS, status).apply();
    }

    public static boolean getFollowNotifyStatus(Context context) {
        return defaultCheckBoolean(context, FOLLOW_NOTIFY_STATUS, false);
    }

    public static void setAllNotifyStatus(Context context, boolean status) {
        getShPrefEditor(context).putBoolean(ALL_NOTIFY_STATUS, status).apply();
    }

    /**
     * The only notification toggle that defaults to true, so all-notifications counts as enabled
     * until the user turns it off.
     */
    public static boolean getAllNotifyStatus(Context context) {
        return defaultCheckBoolean(context, ALL_NOTIFY_STATUS, true);
    }

    public static void setFavoriteStoreNotifyStatus(Context context, boolean status) {
        getShPrefEditor(context).putBoolean(FAVORITE_STORE_STATUS, status).apply();
    }

    public static boolean getFavoriteStoreNotifyStatus(Context context) {
        return defaultCheckBoolean(context, FAVORITE_STORE_STATUS, false);
    }

    /**
     * Can only write true, so once the product onboarding is marked as shown, no method here marks
     * it as unshown.
     */
    public static void setIsShowOnboardingProductActivity(Context context) {
        getShPrefEditor(context).putBoolean(ONBOARDING_PRODUCTS_ACTIVITY_IS_SHOW, true).apply();
    }

    public static boolean getIsShowOnboardingProductActivity(Context context) {
        return defaultCheckBoolean(context, ONBOARDING_PRODUCTS_ACTIVITY_IS_SHOW, false);
    }

    /**
     * Like the product onboarding flag, this setter only writes true; no method here resets it.
     */
    public static void setIsShowOnboardingStoreActivity(Context context) {
        getShPrefEditor(context).putBoolean(ONBOARDING_STORE_ACTIVITY_IS_SHOW, true).apply();
    }

    public static boolean getIsShowOnboardingStoreActivity(Context context) {
        return defaultCheckBoolean(context, ONBOARDING_STORE_ACTIVITY_IS_SHOW, false);
    }

    public static int getCountOfNewFollowedOffers(Context context) {
        return defaultCheckInt(context, COUNT_OF_NEW_FOLLOWED, 0);
    }

    public static void setCountOfNewFollowedOffers(Context context, int count) {
        getShPrefEditor(context).putInt(COUNT_OF_NEW_FOLLOWED, count).apply();
    }

    /**
     * Private; it is increased only through updateLoginCount and read only by isUserLogOut.
     */
    private static int getLoginCount(Context context) {
        return defaultCheckInt(context, LOGIN_COUNT, 0);
    }

    /**
     * True only if a login was counted earlier and the API key, email and name are all empty. For
     * example, after one updateLoginCount and then clearUserData it returns true, while on a fresh
     * install with a count of 0 it returns false.
     */
    public static boolean isUserLogOut(Context context) {
        return (getLoginCount(context) > 0 &&
                getUserApiKey(context).isEmpty() &&
                getUserEmail(context).isEmpty() &&
                getUserName(context).isEmpty());
    }

    /**
     * Read-increment-write: an unset counter reads 0 and is stored as 1, and the next call stores
     * 2.
     */
    public static void updateLoginCount(Context context) {
        int count = getLoginCount(context) + 1;
        getShPrefEditor(context).putInt(LOGIN_COUNT, count).apply();
    }

    public static void setLastServerDateTime(Context context, String lastDate) {
        getShPrefEditor(context).putString(LAST_SERVER_DATE_TIME, lastDate).apply();
    }

    public static String getLastServerDateTime(Context context) {
        return defaultCheckString(context, LAST_SERVER_DATE_TIME, "");
    }

    /**
     * Saved as a float, so the version is compared as a number; an unset key reads back as 0.
     */
    public static void setAppVersion(Context context, float version) {
        getShPrefEditor(context).putFloat(APP_VERSION, version).apply();
    }

    public static float getAppVersion(Context context) {
        return defaultCheckFloat(context, APP_VERSION, 0);
    }

    /**
     * Saved as an int flag rather than a boolean; the getter returns 0 when it was never set.
     */
    public static void setNeedShowUpdateNowInMenu(Context context, int status) {
        getShPrefEditor(context).putInt(NEED_SHOW_UPDATE_NOW_IN_MENU, status).apply();
    }

    public static int getNeedShowUpdateNowInMenu(Context context) {
        return defaultCheckInt(context, NEED_SHOW_UPDATE_NOW_IN_MENU, 0);
    }

    /**
     * Defaults to 0, while the city id defaults to -1; both defaults fail the greater-than-zero
     * test in cityCountryIsSelected.
     */
    public static int getIdCountryLocation(Context context) {
        return defaultCheckInt(context, ID_COUNTRY_LOCATION, 0);
    }

    /**
     * As with the city overload, newValue is only the fallback for a missing key and is not saved.
     */
    public static int getIdCountryLocation(Context context, int newValue) {
        return defaultCheckInt(context, ID_COUNTRY_LOCATION, newValue);
    }

    public static void setIdCountryLocation(Context context, int idCountry) {
        getShPrefEditor(context).putInt(ID_COUNTRY_LOCATION, idCountry).apply();
    }

    /**
     * Both ids must be positive. For example, a city of 5 with an unset country gives 5 > 0 and 0
     * > 0, so the result is false.
     */
    public static boolean cityCountryIsSelected(Context context) {
        return SpHelper.getIdCityLocation(context) > 0 && SpHelper.getIdCountryLocation(context) > 0;
    }

    public static void setFirebasePushToken(Context context, String token) {
        getShPrefEditor(context).putString(FIREBASE_INSTANCE_ID_TOKEN, token).apply();
    }

    public static String getFirebasePushToken(Context context) {
        return defaultCheckString(context, FIREBASE_INSTANCE_ID_TOKEN, "");
    }

    public static void setSettingCreate(Context context, boolean value) {
        getShPrefEditor(context).putBoolean(SETTINGS_CREATE, value).apply();
    }

    public static boolean getSettingCreate(Context context) {
        return defaultCheckBoolean(context, SETTINGS_CREATE, false);
    }

    public static void setOffersCount(Context context, int count) {
        getShPrefEditor(context).putInt(ALL_OFFERS_COUNT, count).apply();
    }

    /**
     * Only a string getter exists for this count: a stored 12 gives "12", and an unset key gives
     * "0".
     */
    public static String getOffersCountString(Context context) {
        return String.valueOf(defaultCheckInt(context, ALL_OFFERS_COUNT, 0));
    }

    /**
     * Kept as whatever string the caller passes; nothing here parses or checks its format.
     */
    public static void setBlogLastPostDate(Context context, String date) {
        getShPrefEditor(context).putString(BLOG_LAST_POST, date).apply();
    }

    public static String getBlogLastPostDate(Context context) {
        return defaultCheckString(context, BLOG_LAST_POST, "");
    }

    public static void setBlogPostCount(Context context, int count) {
        getShPrefEditor(context).putInt(BLOG_POST_COUNT, count).apply();
    }

    public static int getBlogPostCount(Context context) {
        return defaultCheckInt(context, BLOG_POST_COUNT, 0);
    }
 
    /**
     * Reads a separate key from reloadFollowedItemOnHomePage, so the store and item reload flags
     * are set and cleared independently.
     */
    public static boolean reloadFavoriteStoreOnHomePage(Context context) {
        return defaultCheckBoolean(context, UPDATE_FOLLOWED_STORES_HOME, false);
    }

    public static void setReloadFavoriteStoreOnHomePage(Context context, boolean b) {
        getShPrefEditor(context).putBoolean(UPDATE_FOLLOWED_STORES_HOME, b).apply();
    }
}
