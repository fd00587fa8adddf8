/*
 * Static helpers shared across the app: a process-wide flyer slot and update list, a connectivity
 * check, time differences between "yyyy-MM-dd HH:mm:ss" strings, font loading, version padding,
 * number and text formatting, and opening links in a Custom Tab. HTTP timing works in pairs:
 * getMetric creates and starts a Firebase Performance metric, and the caller must end it with
 * onMetricResponse or onMetricFailure, both of which stop it. Realm helpers open the default
 * instance, look up saved lists, flyer items or sub categories, and close it again. The number
 * formatters move the minus sign behind the digits when the Arabic language flag in AppSettings is
 * set.
 */
package com.brimenex.savime.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;
import com.google.gson.Gson;
import com.brimenex.savime.R;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.database.model.ProductSubCategoriesRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.database.model.SavedListRealm;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.ProductModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Response;

public class Utilits {

    /**
     * The fully qualified class name, used as the log tag for every LogHelper call in this class.
     */
    private static final String TAG = Utilits.class.getName();
    /**
     * A single static slot for one Flyer, shared by all code that sets or reads it, and kept for
     * as long as the class stays loaded.
     */
    public static Flyer flyerForDetail;
    /**
     * A plain, unsynchronized ArrayList. When it is filled only through addFlyerToUpdate, it holds
     * one entry per flyer id.
     */
    public static List<Flyer> flyerForDetailUpdate = new ArrayList<>();

    /**
     * Removes the first entry whose id matches the new flyer, then appends the flyer, so adding it
     * again moves the newest copy to the end. For example, ids [3, 5, 7] plus a flyer with id 5
     * becomes [3, 7, 5].
     */
    public static void addFlyerToUpdate(Flyer flyer) {
        // A null flyer is ignored, so the list never holds null through this method.
        if (flyer == null) return;
        // remove
        boolean isExist = false;
        for (int i = 0; i < flyerForDetailUpdate.size(); i++) {
            // After the first removal the isExist guard skips all later comparisons, so at most
            // one entry is removed per call.
            if (!isExist) {
                if (flyerForDetailUpdate.get(i).getId() == flyer.getId()) {
                    flyerForDetailUpdate.remove(i);
                    isExist = true;
                }
            }
        }
        // add
        flyerForDetailUpdate.add(flyer);
    }

    /**
     * Returns true as soon as the Wi-Fi or mobile network info reports connected. Otherwise it
     * falls back to whatever network is active.
     */
    public static boolean hasConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean wifiConnected = false;
        boolean mobileConnected = false;

        NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (activeNetwork != null && activeNetwork.isConnected()) {
            wifiConnected = true;
        }

        activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (activeNetwork != null && activeNetwork.isConnected()) {
            mobileConnected = true;
        }
        // The active-network fallback covers any connected transport that is neither Wi-Fi nor
        // mobile.
        activeNetwork = cm.getActiveNetworkInfo();

        if (wifiConnected) {
            return true;
        } else if (mobileConnected) {
            return true;
        } else return activeNetwork != null && activeNetwork.isConnected();

    }

    /**
     * Returns dateStart minus dateStop in milliseconds, positive when start is the later time. For
     * example, start 10:00:05 and stop 10:00:00 on the same day give 5000.
     */
    public static long getTimeDiff(String dateStart, String dateStop) {
        String formatDate = "yyyy-MM-dd HH:mm:ss";
        // Locale.UK keeps number parsing independent of the device locale. Both strings are parsed
        // in the same default time zone, so the zone offset cancels out.
        SimpleDateFormat format = new SimpleDateFormat(formatDate, Locale.UK);
        long diff = 0;

        // A null argument returns 0, the same as a parse failure, so 0 can also mean bad input
        // rather than equal times.
        if (dateStart == null || dateStop == null) return 0;

        try {
            Date d1 = format.parse(dateStart);
            Date d2 = format.parse(dateStop);

            long diffTime = d1.getTime() - d2.getTime();
            diff = diffTime;

        } catch (Exception e) {
            LogHelper.e(TAG, "getTimeDiff: " + e.toString());
        }

        return diff;
    }

    /**
     * Returns the milliseconds from now until dateStop: negative once that time has passed. Null
     * or unparsable input is logged and gives 0.
     */
    public static long getTimeAgo(String dateStop) {

        String formatDate = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(formatDate, Locale.UK);
        long diff = 0;

        try {
            Date d1 = format.parse(dateStop);
            Date d2 = new Date();

            long diffTime = d1.getTime() - d2.getTime();
            diff = diffTime;

        } catch (Exception e) {
            LogHelper.e(TAG, "getTimeAgo: " + e.toString());
        }

        return diff;
    }

    /**
     * Returns the screen width in pixels minus 16 dp. The ratio of AppSettings' width to the width
     * in dp serves as the density, so a 1080 px screen at density 3 (360 dp) gives 1080 - 3 * 16 =
     * 1032.
     */
    public static float getWidthFlyerWhithPadding(Activity activity) {
        int screenWidth = AppSettings.getScreenSizeX(activity);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float dpWidth = metrics.widthPixels / metrics.density;
        float density = screenWidth / dpWidth;
        return screenWidth - density * 16;
    }

    /**
     * The setTajawal methods apply nothing themselves. Each one loads a bundled font resource and
     * returns the Typeface for the caller to set.
     */
    public static Typeface setTajawalMedium(Context context) {
        return ResourcesCompat.getFont(context, R.font.tajawal_medium);
    }

    public static Typeface setTajawalRegular(Context context) {
        return ResourcesCompat.getFont(context, R.font.tajawal_regular);
    }

    public static Typeface setTajawalBold(Context context) {
        return ResourcesCompat.getFont(context, R.font.tajawal_bold);
    }

    public static Typeface setTajawalLight(Context context) {
        return ResourcesCompat.getFont(context, R.font.tajawal_light);
    }

    /**
     * Removes dots and commas, then pads the digits on the right with zeros to six characters, so
     * versions line up by digit position. "1.2.3" becomes "123000" and "2.10" becomes "210000".
     * Strings already six or more digits long are returned unchanged.
     */
    public static String addZeroToAppVersion(String x) {

        String newString = x.trim().replace(".", "");
        newString = newString.replace(",", "");

        if (newString.length() == 1) newString += "00000";
        else if (newString.length() == 2) newString += "0000";
        else if (newString.length() == 3) newString += "000";
        else if (newString.length() == 4) newString += "00";
        else if (newString.length() == 5) newString += "0";

        return newString;
    }

    /**
     * Turns list text such as "[1, 2, 3]" into "1,2,3". Every space is removed, including spaces
     * inside items. A null input returns an empty string.
     */
    public static String replaceArrayText(String arrayText) {
        if (arrayText == null) return "";

        try {
            arrayText = arrayText.replace("[", "");
            arrayText = arrayText.replace("]", "");
            arrayText = arrayText.replace(" ", "");
            arrayText = arrayText.trim();
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        return arrayText;
    }

    /**
     * The metric URL is RetrofitHelper.baseUrl followed by the method path, and the metric is
     * already started when returned.
     */
    public static HttpMetric getMetric(String method, String httpMethod) {
        String url = RetrofitHelper.baseUrl + method;
        HttpMetric mMetric = FirebasePerformance.getInstance().newHttpMetric(url, httpMethod);
        mMetric.start();
        return mMetric;
    }

    /**
     * The payload size is the character length of the body serialized again with Gson, not the
     * byte count received. A null response records nothing but still stops the metric.
     */
    public static void onMetricResponse(HttpMetric mMetric, Response response) {
        try {
            if (response != null) {
                mMetric.setHttpResponseCode(response.code());
                mMetric.setResponsePayloadSize(new Gson().toJson(response.body()).length());
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        } finally {
            // The finally block stops the metric even when the response code or the serialization
            // throws.
            mMetric.stop();
        }
    }

    public static void onMetricFailure(HttpMetric mMetric) {
        // report a failed request as a timeout
        mMetric.setHttpResponseCode(408);
        mMetric.stop();
    }

    /**
     * Posts an analytics event only when the launching intent carries a non-empty "Source" extra,
     * with that value as the parameter. Any exception is logged and not rethrown.
     */
    public static void sendEventSourceFB(Activity activity, String eventKey) {
        try {
            // check Source
            if (activity.getIntent().hasExtra("Source") && activity.getIntent().getStringExtra("Source").length() > 0) {
                Analytics.postEvent(eventKey, "Source", activity.getIntent().getStringExtra("Source"));
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Only the list with id 0 and an empty stored name takes its localized name_ar or name_en,
     * chosen by AppSettings.curentLanguageIsAr. Other lists, or an empty localized name, fall back
     * to getName.
     */
    public static String getNameSavedListRealm(SavedListRealm listRealm) {
        String title = "";
        try {
            // get current name
            if (listRealm.getId() == 0 && TextUtils.isEmpty(listRealm.getName())) {
                title = AppSettings.curentLanguageIsAr ? listRealm.getName_ar() : listRealm.getName_en();
            }

            if (TextUtils.isEmpty(title)) {
                title = listRealm.getName();
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        return title;
    }


    /**
     * Performs two Realm queries: the first flyer item with this id supplies the saved list id,
     * and the first saved list with that id supplies the title. The result is an empty string when
     * no list matches or a query throws.
     */
    public static String getNameSavedListByFlyerId(int id) {
        String title = "";
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            RealmResults<FlyerItemRealm> itemRealms = realm.where(FlyerItemRealm.class).equalTo("id", id).findAll();
            int savedListId = 0;
            // When no flyer item matches, savedListId stays 0 and the list with id 0 is looked up.
            if (itemRealms != null && itemRealms.size() > 0)
                savedListId = itemRealms.get(0).getIdSavedListRealm();

            RealmResults<SavedListRealm> response = realm.where(SavedListRealm.class).equalTo("id", savedListId).findAll();
            if (response != null && response.size() > 0) {
                SavedListRealm listRealm = response.get(0);
                // get current name
                title = getNameSavedListRealm(listRealm);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        } finally {
            // Each getDefaultInstance must be paired with close. Doing it in finally releases the
            // instance on the error path too.
            if (realm != null) realm.close();
        }
        return title;
    }

    /**
     * Uses the system display metrics, with 160 dpi as density 1. At 240 dpi the density is 1.5,
     * so 10 dp becomes 15 px after rounding.
     */
    public static int dpToPx(float value) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int dpi = metrics.densityDpi;
        float density = dpi / 160f;
        return Math.round(value * density);
    }

    /**
     * Picks textLess when value is a whole number and textGreater otherwise. For example, 3.0
     * gives textLess and 3.5 gives textGreater.
     */
    public static String getTextRound(float value, String textLess, String textGreater) {

        String text = "";
        if (value - Math.round(value) == 0) {
            text = textLess;
        } else {
            text = textGreater;
        }

        return text;
    }

    /**
     * Writes default values for every filter key in "MyPref", with apply() saving them
     * asynchronously. It then clears isApply and isCheck on all product and retailer sub
     * categories in two separate Realm transactions.
     */
    public static void resetAllFiltersInApp(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor prefsEditor = prefs.edit();

        prefsEditor.putInt("CountQuickFilters", 0);
        prefsEditor.putInt("offersSourceSelectPosition", 0);
        prefsEditor.putBoolean("newOffersonlyConteinerIsCliced", false);
        prefsEditor.putBoolean("offersSourceConteinerIsCliced", false);
        prefsEditor.putBoolean("bestValueOnlyConteiner", false);
        prefsEditor.putBoolean("priceRangeFilterIsCliced", false);
        prefsEditor.putBoolean("lowestValueOnlyConteiner", false);
        prefsEditor.putInt("minPriceRangeForSave", 0);
        prefsEditor.putInt("maxPriceRangeForSave", 0);

        prefsEditor.apply();

        // clear the check and apply flags of all sub categories
        Realm realm = Realm.getDefaultInstance();

        // Each transaction has its own try block, so a failure while resetting products still lets
        // the retailer reset run.
        try {
            RealmResults<ProductSubCategoriesRealm> productSubCategories = realm.where(ProductSubCategoriesRealm.class).findAll();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (!productSubCategories.isEmpty()) {
                        for (int i = 0; i < productSubCategories.size(); i++) {
                            ProductSubCategoriesRealm productSubCategoriesRealm = productSubCategories.get(i);
                            productSubCategoriesRealm.setIsApply(0);
                            productSubCategoriesRealm.setIsCheck(0);
                            realm.copyToRealmOrUpdate(productSubCategoriesRealm);
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        try {
            RealmResults<RetailerSubCategoriesRealm> retailerSubCategories = realm.where(RetailerSubCategoriesRealm.class).findAll();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (!retailerSubCategories.isEmpty()) {
                        for (int i = 0; i < retailerSubCategories.size(); i++) {
                            RetailerSubCategoriesRealm retailer = retailerSubCategories.get(i);
                            retailer.setIsApply(0);
                            retailer.setIsCheck(0);
                            realm.copyToRealmOrUpdate(retailer);
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        // Closes the instance opened at the start of the method, after both transactions.
        realm.close();
    }

    /**
     * Calendar.add clamps the day to the target month, so day 31 moved into a 30-day month becomes
     * day 30.
     */
    public static Date addOneMonth(Date dateItem) {
        Calendar c = Calendar.getInstance();
        c.setTime(dateItem);
        c.add(Calendar.MONTH, 1);
        return c.getTime();
    }

    /**
     * A leap day moved one year ahead becomes the 28th, because Calendar clamps to the last valid
     * day.
     */
    public static Date addOneYear(Date dateItem) {
        Calendar c = Calendar.getInstance();
        c.setTime(dateItem);
        c.add(Calendar.YEAR, 1);
        return c.getTime();
    }

    /**
     * Uppercases only the first character, using the default locale, and leaves the rest
     * unchanged. Null or empty input returns an empty string.
     */
    public static String makeFirstCharUpperCase(String inputString) {

        if (inputString != null && !inputString.isEmpty()) {
            String firstLetter = inputString.substring(0, 1).toUpperCase();
            String restLetters = inputString.substring(1);
            inputString = firstLetter + restLetters;
        } else {
            inputString = "";
        }
        return inputString;
    }

    /**
     * Returns just the uppercased first character, or an empty string for null or empty input.
     */
    public static String getFirstCharUpperCase(String inputString) {

        if (inputString != null && !inputString.isEmpty()) {
            String firstLetter = inputString.substring(0, 1).toUpperCase();
            inputString = firstLetter;
        } else {
            inputString = "";
        }
        return inputString;
    }

    /**
     * Locale.US always prints a dot as the decimal separator. In Arabic mode a negative value is
     * negated and the minus sign is placed after the digits, so -5.5 becomes "5.50-".
     */
    private static String formatWithTwoDecimals(Float aFloat) {

        if (aFloat < 0 && AppSettings.curentLanguageIsAr) {
            Float flipped = aFloat * (-1f);
            return String.format(Locale.US, "%.02f-", flipped);
        } else {
            return String.format(Locale.US, "%.02f", aFloat);
        }
    }

    /**
     * String.format rounds half up, so 150.5 prints as "151". Negative values get the same
     * trailing minus in Arabic mode.
     */
    private static String formatWithoutDecimals(Float aFloat) {
        if (aFloat < 0 && AppSettings.curentLanguageIsAr) {
            Float flipped = aFloat * (-1f);
            return String.format(Locale.US, "%.0f-", flipped);
        } else {
            return String.format(Locale.US, "%.0f", aFloat);
        }
    }

    /**
     * Magnitudes below 100 keep two decimals and larger ones drop them. 99.5 gives "99.50", 100
     * gives "100", and -100 gives "-100", or "100-" in Arabic mode.
     */
    public static String roundOff100(Float aFloat) {
        if (aFloat >= 0) {
            if (aFloat < 100)
                return formatWithTwoDecimals(aFloat);
            else
                return formatWithoutDecimals(aFloat);
        } else {
            if (aFloat > (-100))
                return formatWithTwoDecimals(aFloat);
            else
                return formatWithoutDecimals(aFloat);
        }
    }

    public static String roundOff(Float aFloat) {
        return formatWithTwoDecimals(aFloat);
    }

    /**
     * Renders the HTML into the view. LinkMovementMethod makes any links in it respond to taps.
     */
    public static void setTextViewHTML(TextView text, String html) {
        Spanned sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Remaining seconds are the free allowance minus the total time used minus the stored
     * FREE_TIME_SPEND, rounded to the nearest minute. For example, 600 - 200 - 70 = 330 s, which
     * rounds 5.5 up to 6. Zero or a negative balance returns 0.
     */
    public static int getMinutesRemaining(Activity activity) {
        int minutes = 0;
        try {
            SharedPreferences prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            int timeSpent = prefs.getInt("FREE_TIME_SPEND", 0);

            int seconds = AppSettings.getFree_minutesInSeconds() - AppSettings.getTotal_time_used() - timeSpent;
            if (seconds > 0) {
                minutes = Math.round((float) seconds / 60f);
            }
        } catch (Exception e) {
            LogHelper.d(TAG, e.toString());
        }
        return minutes;
    }

    /**
     * Accepts a local part of word characters, dots and hyphens, then one or more domain labels
     * each followed by a dot, then a 2 to 4 letter ending, ignoring case. A 5-letter ending is
     * rejected.
     */
    public static boolean isEmailValid(String email) {
        String regExpn =
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(regExpn, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.matches();
    }

    /**
     * The keyboard is hidden only when some view has focus. The soft input mode is set in every
     * case, and any exception is logged.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
            activity.getWindow().setSoftInputMode(3);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Takes a month index from 0 to 11, the same numbering as Calendar.MONTH. Any other value
     * returns an empty string.
     */
    public static String getArMonth(int month) {

        String monthName = "";
        if (month == 0) monthName = "يناير";
        else if (month == 1) monthName = "فبراير";
        else if (month == 2) monthName = "مارس";
        else if (month == 3) monthName = "أبريل";
        else if (month == 4) monthName = "مايو";
        else if (month == 5) monthName = "يونيو";
        else if (month == 6) monthName = "يوليو";
        else if (month == 7) monthName = "أغسطس";
        else if (month == 8) monthName = "سبتمبر";
        else if (month == 9) monthName = "أكتوبر";
        else if (month == 10) monthName = "نوفمبر";
        else if (month == 11) monthName = "ديسمبر";


        return monthName;
    }

    /**
     * Uses "brand model" when both tags are present. Otherwise it takes the category tag, or the
     * Realm sub category name for the first category id, and prefixes it with the brand, or else
     * the model. English titles are capitalized, so brand "acme" with model "X1" gives "Acme X1".
     */
    public static String getItemTitle(Flyer flyerItem, boolean isArabic) {
        String model = "";

        if (isArabic) {
            model = flyerItem.getModel_FromTag_ar();
        } else {
            model = flyerItem.getModel_FromTag_en();
        }

        String brand = "";
        if (isArabic) {
            brand = flyerItem.getBrend_FromTag_ar();
        } else {
            brand = flyerItem.getBrend_FromTag_en();
            brand = makeFirstCharUpperCase(brand);
        }

        String title = "";

        if (!brand.isEmpty() && !model.isEmpty()) {
            title = String.format("%s %s", brand, model).trim();

        } else {
            if (isArabic) {
                title = flyerItem.getProductCategory_FromTag_ar();
            } else {
                title = flyerItem.getProductCategory_FromTag_en();
                title = makeFirstCharUpperCase(title);
            }

            if (title.isEmpty()) {
                // Realm is queried only when the category tag is empty and the flyer has at least
                // one category id. Only the first id is used.
                if (flyerItem.getCategory_id() != null && flyerItem.getCategory_id().size() > 0) {

                    title = "";
                    Realm realm = Realm.getDefaultInstance();
                    RealmResults<ProductSubCategoriesRealm> subCategoriesRealms = null;

                    subCategoriesRealms = realm.where(ProductSubCategoriesRealm.class).equalTo("id", flyerItem.getCategory_id().get(0)).findAll();
                    if (subCategoriesRealms != null && !subCategoriesRealms.isEmpty()) {
                        ProductModel productModel = new ProductModel(subCategoriesRealms.first());
                        title = isArabic ? productModel.getName_ar() : productModel.getName_en();
                    }
                    realm.close();

                }
            }

            // The brand takes priority over the model as the prefix. trim drops the trailing space
            // when the category title is empty.
            if (!brand.isEmpty()) {
                title = String.format("%s %s", brand, title).trim();
            } else if (!model.isEmpty()) {
                title = String.format("%s %s", model, title).trim();
            }
        }

        if (!isArabic) {
            title = makeFirstCharUpperCase(title);
        }

        return title;
    }

    public static void openWebLink(String url, Context context) {

        if (TextUtils.isEmpty(url)) return;

        try {
            Uri webpage = Uri.parse(url);

            // add "http://" to the link
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                webpage = Uri.parse("http://" + url);
            }

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorGreen));
            builder.addDefaultShareMenuItem();
            builder.setShowTitle(true);

            builder.setStartAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out);
            builder.setExitAnimations(context, android.R.anim.fade_in, android.R.anim.fade_out);

            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, webpage);

        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Destroys every AdView in the group, also inside nested groups, before the views are removed.
     */
    public static void destroyAdViews(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Nested ViewGroups are searched depth first. An AdView is destroyed but not searched
            // inside.
            if (child instanceof AdView) ((AdView) child).destroy();
            else if (child instanceof ViewGroup) destroyAdViews((ViewGroup) child);
        }
    }
}
