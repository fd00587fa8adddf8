/*
 * Lets a new user pick a country and then a city before entering the app. On create it fetches the
 * country list, with each country's cities nested inside, from the API. It replaces the Realm
 * country and city tables with that list and fills the country name list from Realm. Choosing a
 * country in the dialog activity loads that country's cities, and the start button shows only once
 * both text views hold a real choice. Pressing start maps the shown names back to
 * LocationCityCountry items, registers device settings for the chosen city and starts retailer
 * data loads on background threads; once server settings arrive, it opens onboarding or home.
 */
package com.brimenex.savime.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.R;
import com.brimenex.savime.database.model.CityLocationRealm;
import com.brimenex.savime.database.model.CountryLocationRealm;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.helpers.StartLoadDataHelper;
import com.brimenex.savime.helpers.TimeTracker;
import com.brimenex.savime.model.LocationCityCountry;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.onboardingstores.OnboardingStoreActivity;
import com.brimenex.savime.ui.subscription.RevenueCatInstans;
import com.brimenex.savime.ui.views.MyDialogLocation;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class WelcomeSelectLocationActivity extends BaseActivity {
    private static final int CONTENT_VIEW = R.layout.welcome_select_location_activity;
    private static final String TAG = WelcomeSelectLocationActivity.class.getCanonicalName();
    /**
     * Request codes for the two MyDialogLocation launches; onActivityResult uses them to tell a
     * country pick from a city pick.
     */
    private static final int DIALOG_LOCATION_CODE_COUNTRY = 1001;
    private static final int DIALOG_LOCATION_CODE_CITY = 1002;

    private Activity activity;
    @BindView(R.id.btn_StartSaving)
    RelativeLayout btn_StartSaving;
    @BindView(R.id.btn_logIn)
    TextView btn_logIn;
    @BindView(R.id.loadProgressBar)
    ProgressBar loadProgressBar;
    @BindView(R.id.text_login_container)
    LinearLayout text_login_container;
    @BindView(R.id.text_SelectCity)
    TextView text_SelectCity;
    @BindView(R.id.text_SelectCountry)
    TextView text_SelectCountry;

    /**
     * Set by saveSelectCity to the city item whose name matches the city text;
     * saveDataOpenNextPage reads its country and city ids right after.
     */
    private LocationCityCountry currentLocationCityCountry;
    /**
     * Display names in the current language, sorted case-insensitively and handed to the selection
     * dialog; the city list holds only the last matched country's cities.
     */
    private ArrayList<String> listCountries = new ArrayList<>();
    private ArrayList<String> listCities = new ArrayList<>();
    /**
     * Items behind the shown names, kept in Realm's sort order and used to map a chosen name back
     * to ids and trial days.
     */
    private List<LocationCityCountry> mCityLocationList = new ArrayList<>();
    private List<LocationCityCountry> mCountryLocationList = new ArrayList<>();
    /**
     * Counts failed country-list requests. After failures 1 to 3 the request is retried; at the
     * fourth failure the count is set to 10 and the stored Realm copy is shown, so at most 4
     * requests are made.
     */
    private int countFailLoadCountryCityFromAPI = 0;
    /**
     * Retries of the settings lookup after a 405. With a limit of 4, failure callbacks 1 to 4 each
     * start another request and the fifth stops, so up to 5 requests are made.
     */
    private int checkTrialOrSubscriptionInApi_count = 0;
    private int checkTrialOrSubscriptionInApi_maxCountCheck = 4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        activity = this;

        // Binding must come before initUI, which reads the bound views; the country request then
        // runs asynchronously while the UI shows its empty state.
        ButterKnife.bind(this);
        initUI();
        loadCountryCityFromAPI();
        GAImplementation.setScreenName(this, "City/Country Selecting");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TimeTracker.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or one without data leaves the selection unchanged. A country result
        // goes through updateTextInUI, which also reloads the cities; a city result only sets the
        // text.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == DIALOG_LOCATION_CODE_COUNTRY) {
                String currentLocation = data.getStringExtra("intent_MyDialog");
                updateTextInUI(currentLocation);
            } else if (requestCode == DIALOG_LOCATION_CODE_CITY) {
                String currentLocation = data.getStringExtra("intent_MyDialog");
                if (currentLocation != null) {
                    text_SelectCity.setText(currentLocation);
                }
            }
            // Re-checked after either pick so that the city view's clickability and the start
            // button follow the current texts.
            updateAccessibilityNextButton();
        }
    }

    //------------------------------------------
    // BUTTONS
    //------------------------------------------

    @OnClick(R.id.text_SelectCountry)
    void onClick_text_SelectCountry() {
        // The dialog gets the current country names; before any list has loaded from the API or
        // Realm, this list is empty.
        Intent intent = new Intent(this, MyDialogLocation.class);
        intent.putExtra("dialogTitle", getString(R.string.title_SelectCountry));
        intent.putStringArrayListExtra("dialogBody", listCountries);
        startActivityForResult(intent, DIALOG_LOCATION_CODE_COUNTRY);
    }

    @OnClick(R.id.text_SelectCity)
    void onClick_text_SelectCity() {
        // Offers the cities that loadCitiesByCountryId loaded for the last matched country; the
        // city view is clickable only after a country is chosen.
        Intent intent = new Intent(this, MyDialogLocation.class);
        intent.putExtra("dialogTitle", getString(R.string.title_SelectCity));
        intent.putStringArrayListExtra("dialogBody", listCities);
        startActivityForResult(intent, DIALOG_LOCATION_CODE_CITY);
    }

    @OnClick(R.id.btn_StartSaving)
    void onClick_btn_StartSaving() {
        // The progress bar stays visible until startNextActivityAfterCheckSubscriptionOrTrial
        // hides it, which happens only after settings are received successfully.
        loadProgressBar.setVisibility(View.VISIBLE);
        Analytics.postEvent("Install", "Main", "");
        saveDataOpenNextPage();
    }

    //---------------------------------------------------
    // OPEN HomeActivity
    //---------------------------------------------------
    private void saveDataOpenNextPage() {
        // Order matters: saveSelectCountry stores trial days, then saveSelectCity sets
        // currentLocationCityCountry and starts the settings request, and the code below reads
        // that field.
        saveSelectCountry();
        saveSelectCity();
        // Save locale free minutes
        AppSettings.getInstance().loadSettings(this);
        // Stays empty if the country lookup throws or finds nothing, which also suppresses the
        // City_selected event below.
        String selectedCountryName = "";
        try {
            // Looks up the stored country by the selected city's country id; any exception is
            // logged and skips the free-minutes setting.
            RealmResults<CountryLocationRealm> mRealmResult = mRealm.where(CountryLocationRealm.class)
                    .equalTo("id", Integer.valueOf(currentLocationCityCountry.getCountry_id())).findAll();
            if (mRealmResult != null && !mRealmResult.isEmpty()) {
                selectedCountryName = mRealmResult.first().getName_en();
                String locale_free_minutes_ok = mRealmResult.first().getFree_minutes_ok();
                // The free minutes are stored as text and parsed as a float, so "30" becomes
                // 30.0f; non-numeric text throws and is caught below.
                AppSettings.setFree_minutes(Float.parseFloat(locale_free_minutes_ok));
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        //============================================
        // SAVE DATA in SharedPref and GA
        //============================================
        SpHelper.setIdCountryLocation(this, currentLocationCityCountry.getCountry_id());
        // The city id written here equals the one checkCreateDeviceSettings already stored,
        // because both come from the same matched item.
        SpHelper.setIdCityLocation(this, currentLocationCityCountry.getmCityLocationId());
        if (!TextUtils.isEmpty(selectedCountryName)) {
            // The event label joins the country and city English names with an underscore, so
            // country A and city B give "A_B".
            Analytics.postEvent("City_selected", "Main", selectedCountryName + "_" + currentLocationCityCountry.getName_en());
        }
    }

    /**
     * Runs startLoad on a new thread to keep it off the main thread; both callbacks of the
     * settings request call this, whatever the result.
     */
    private void startLoadDataHelper() {
        final StartLoadDataHelper startLoadDataHelper = new StartLoadDataHelper(this,
                "FromSelectLocationActivity", true, false, false, false);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                startLoadDataHelper.startLoad();
            }
        };
        new Thread(runnable).start();
    }

    //---------------------------------------------------
    // OPEN LoginActivity ONLY
    //---------------------------------------------------
    @OnClick(R.id.btn_logIn)
    public void onClick_btn_logIn() {
        // Opens login without finishing this activity, so going back returns here.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("From", "FromWelcomeSelectLocation");
        startActivity(intent);
    }

    //============================================
    //============================================
    //============================================
    //=========== INITs ==========================
    //============================================
    //============================================
    //============================================
    private void initUI() {
        // Reset before the first country request, which onCreate starts right after initUI.
        countFailLoadCountryCityFromAPI = 0;
        // ORs in the underline flag so the view's existing paint flags are kept.
        btn_logIn.setPaintFlags(btn_logIn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // INVISIBLE rather than GONE keeps the login container's space in the layout.
        if (SpHelper.isUserLogined(this)) {
            text_login_container.setVisibility(View.INVISIBLE);
        } else {
            text_login_container.setVisibility(View.VISIBLE);
        }
        // While both views show their placeholder titles, this leaves the city view unclickable
        // and the start button hidden.
        updateAccessibilityNextButton();
    }

    //============================================
    //============================================
    //============================================
    //=========== CountryCity ===================
    //============================================
    //============================================
    //============================================
    private void loadCountryCityFromAPI() {
        // The metric is shared by both callbacks and closed by whichever one runs.
        final HttpMetric metric = Utilits.getMetric("/api/countries", "GET");

        final Call<List<LocationCityCountry>> call = service.getListCountriesLocation();
        call.enqueue(new Callback<List<LocationCityCountry>>() {
            @Override
            public void onResponse(Response<List<LocationCityCountry>> response) {
                Utilits.onMetricResponse(metric, response);

                // Every response, even an error or one without a body, ends in loadCountrysToUI,
                // so the list always comes from what Realm holds at that point.
                if (response != null) {
                    try {
                        if (response.body() != null) {
                            final List<LocationCityCountry> finalCountryList = response.body();
                            // Both tables are cleared before copying, so stored countries and
                            // cities are replaced as a whole; if the transaction throws, Realm
                            // cancels it, the old data stays and the exception is logged below.
                            mRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.allObjects(CountryLocationRealm.class).clear();
                                    realm.allObjects(CityLocationRealm.class).clear();
                                    for (LocationCityCountry countryItem : finalCountryList) {
                                        realm.copyToRealmOrUpdate(new CountryLocationRealm(countryItem));
                                        // Cities arrive nested in each country but are stored in
                                        // their own table, which loadCitiesByCountryId later
                                        // queries by country_id.
                                        for (LocationCityCountry cityItem : countryItem.getCities()) {
                                            realm.copyToRealmOrUpdate(new CityLocationRealm(cityItem));
                                        }
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                }
                loadCountrysToUI();
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "loadCountryCityFromAPI onFailure");
                Utilits.onMetricFailure(metric);

                // Retry a few times, then show whatever is stored locally
                countFailLoadCountryCityFromAPI++;
                // Each retry waits 400 ms on the main looper, so the next request or
                // loadCountrysToUI runs on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (countFailLoadCountryCityFromAPI < 4) {
                            loadCountryCityFromAPI();
                        } else {
                            // Raising the count to 10 keeps it above the retry limit.
                            countFailLoadCountryCityFromAPI = 10;
                            loadCountrysToUI();
                        }
                    }
                }, 400L);
            }
        });
    }

    /**
     * Null means the dialog returned no name. Otherwise the text is shown and the country is
     * matched by case-insensitive name in the current language.
     */
    private void updateTextInUI(String currentLocation) {
        if (currentLocation == null) {
            return;
        }
        text_SelectCountry.setText(currentLocation);
        for (LocationCityCountry item : mCountryLocationList) {
            String nameCountryByLang;
            if (AppSettings.curentLanguageIsAr) {
                nameCountryByLang = item.getName_ar();
            } else {
                nameCountryByLang = item.getName_en();
            }
            if (nameCountryByLang.toLowerCase().equals(currentLocation.toLowerCase())) {
                // On a match the city text goes back to its placeholder so a city from the
                // previous country can't stay selected. loadCitiesByCountryId then matches the
                // item's getmCityLocationId value against the cities' country_id.
                text_SelectCity.setText(getString(R.string.title_SelectCity));
                loadCitiesByCountryId(item.getmCityLocationId());
                updateAccessibilityNextButton();
                break;
            }
        }
    }

    /**
     * Fills listCountries from Realm, sorted by the name field of the current language; an empty
     * table leaves the list empty.
     */
    private void loadCountrysToUI() {
        listCountries.clear();
        RealmResults<CountryLocationRealm> mRealmResult = mRealm.allObjects(CountryLocationRealm.class);
        if (!mRealmResult.isEmpty()) {
            if (AppSettings.curentLanguageIsAr) {
                mRealmResult.sort("name_ar");
            } else {
                mRealmResult.sort("name_en");
            }
            // Walking from last to first while inserting at index 0 keeps Realm's sorted order:
            // sorted A, B, C are visited C, B, A and end up as A, B, C.
            for (int i = mRealmResult.size() - 1; i >= 0; i--) {
                LocationCityCountry country = new LocationCityCountry(mRealmResult.get(i));
                mCountryLocationList.add(0, country);
                String nameCountryByLang;
                if (AppSettings.curentLanguageIsAr) {
                    nameCountryByLang = country.getName_ar();
                } else {
                    nameCountryByLang = country.getName_en();
                }
                listCountries.add(nameCountryByLang);
            }
            // A single country is selected automatically
            if (mRealmResult.size() == 1) {
                // With exactly one stored country it is chosen without the dialog, and its cities
                // load too.
                String currentLocation;
                if (AppSettings.curentLanguageIsAr) {
                    currentLocation = mRealmResult.get(0).getName_ar();
                } else {
                    currentLocation = mRealmResult.get(0).getName_en();
                }
                updateTextInUI(currentLocation);
            }
        }
        // Sorted again case-insensitively, so the dialog order can differ from Realm's sort where
        // letter case differs.
        Collections.sort(listCountries, String.CASE_INSENSITIVE_ORDER);
        LogHelper.d(TAG, "mlistCountrys = " + listCountries.toString());
    }

    /**
     * Both city lists are cleared first, so a country without stored cities leaves them empty.
     */
    private void loadCitiesByCountryId(int idCountry_) {
        LogHelper.d(TAG, "idCountry_ = " + idCountry_);
        listCities.clear();
        mCityLocationList.clear();
        RealmResults<CityLocationRealm> mRealmResult = mRealm.where(CityLocationRealm.class)
                .equalTo("country_id", idCountry_)
                .findAll();
        if (mRealmResult != null && !mRealmResult.isEmpty()) {
            if (AppSettings.curentLanguageIsAr) {
                mRealmResult.sort("name_ar");
            } else {
                mRealmResult.sort("name_en");
            }

            // Same reverse walk with insertion at the front, so mCityLocationList keeps Realm's
            // sorted order.
            for (int i = mRealmResult.size() - 1; i >= 0; i--) {
                LocationCityCountry city = new LocationCityCountry(mRealmResult.get(i));
                mCityLocationList.add(0, city);
                String nameByLang;
                if (AppSettings.curentLanguageIsAr) {
                    nameByLang = city.getName_ar();
                } else {
                    nameByLang = city.getName_en();
                }
                listCities.add(nameByLang);
            }
        }
        Collections.sort(listCities, String.CASE_INSENSITIVE_ORDER);
        LogHelper.d(TAG, "mCityLocationList = " + listCities.toString());

    }

    /**
     * A view counts as unchosen while its trimmed, lowercased text equals its lowercased
     * placeholder title.
     */
    private void updateAccessibilityNextButton() {
        if (text_SelectCountry.getText().toString().trim().toLowerCase().equals(getString(R.string.title_SelectCountry).toLowerCase())) {
            text_SelectCity.setClickable(false);
        } else {
            text_SelectCity.setClickable(true);
        }
        // The start button shows only when neither view still holds its placeholder.
        if (text_SelectCity.getText().toString().trim().toLowerCase().equals(getString(R.string.title_SelectCity).toLowerCase())
                || text_SelectCountry.getText().toString().trim().toLowerCase().equals(getString(R.string.title_SelectCountry).toLowerCase())
                ) {
            btn_StartSaving.setVisibility(View.INVISIBLE);
        } else {
            btn_StartSaving.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matches the city text by case-insensitive name in the current language. Without a match,
     * currentLocationCityCountry keeps its earlier value and no settings request is sent.
     */
    private void saveSelectCity() {
        for (LocationCityCountry item : mCityLocationList) {
            String nameByLang;
            if (AppSettings.curentLanguageIsAr) {
                nameByLang = item.getName_ar();
            } else {
                nameByLang = item.getName_en();
            }
            if (nameByLang.toLowerCase().equals(text_SelectCity.getText().toString().toLowerCase())) {
                currentLocationCityCountry = item;
                // The settings request runs asynchronously while saveDataOpenNextPage continues.
                checkCreateDeviceSettings(item.getmCityLocationId());
                break;
            }
        }
    }

    /**
     * Matches the country text the same way; on a match it stores the country's trial days and
     * starts a retailer load.
     */
    private void saveSelectCountry() {
        for (LocationCityCountry item : mCountryLocationList) {
            String nameCountryByLang;
            if (AppSettings.curentLanguageIsAr) {
                nameCountryByLang = item.getName_ar();
            } else {
                nameCountryByLang = item.getName_en();
            }
            if (nameCountryByLang.toLowerCase().equals(text_SelectCountry.getText().toString().toLowerCase())) {
                SpHelper.setTrialDaysCountFull(this, item.getTrial_days());
                LogHelper.d(TAG, "ID_COUNTRY_LOCATION = " + item.getmCityLocationId());
                updateRetailer();
                break;
            }
        }
    }
    //--------------------------------------------------------------------------------------------------
    // API
    //--------------------------------------------------------------------------------------------------
    //------------------------------------------------------
    //============= START settings_create ==================
    //------------------------------------------------------

    private void checkCreateDeviceSettings(final int mCityLocationId) {
        // Stored before the request, so the city id is saved even if the request fails.
        SpHelper.setIdCityLocation(this, mCityLocationId);
        NewLabelHelper.changeNowToLastUpdatedAt(this);
        String lang;
        if (AppSettings.curentLanguageIsAr) {
            lang = "ar";
        } else {
            lang = "en";
        }
        String firebasePushToken = SpHelper.getFirebasePushToken(this);
        final HttpMetric metric = Utilits.getMetric("/api/settings/create", "POST");

        // Sends the device id, push token, platform, language code and city id.
        Call<SettingsModel> call = service.settings_create(AppSettings.getAndroidDeviseID(this),
                firebasePushToken, "android", lang, mCityLocationId);
        call.enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                // The data load starts before the code is checked, so it runs for every response
                // code.
                startLoadDataHelper();

                Utilits.onMetricResponse(metric, response);

                if (response != null) {
                    try {
                        // 405: settings already exist for this device
                        if (response.code() == 200 || response.code() == 405) {
                            // 200 returns new settings that are applied before moving on; 405 goes
                            // on to checkTrialOrSubscriptionInApi to fetch the existing settings.
                            LogHelper.d(TAG, "settings_create response.code(): " + response.code());
                            SpHelper.setSettingCreate(activity, true);
                            if (response.code() == 200) {
                                SettingsModel settingsModel = response.body();
                                AppSettings.updateAppStatus(settingsModel, activity);
                                // The purchases instance is built with the device uuid from the
                                // server settings.
                                RevenueCatInstans.getInstance().buildPurchases(activity, settingsModel.getDevice_uuid());
                                startNextActivityAfterCheckSubscriptionOrTrial();
                            } else if (response.code() == 405) {
                                checkTrialOrSubscriptionInApi();
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "settings_create onFailure");
                Utilits.onMetricFailure(metric);
                startLoadDataHelper();
            }
        });
        LogHelper.d(TAG, "key_id City Location = " + mCityLocationId);
        // Starts another retailer load on its own thread right after the request is queued.
        updateRetailer();
    }

    /**
     * Fetches this device's existing settings by device id after a 405 from settings create.
     */
    private void checkTrialOrSubscriptionInApi() {
        final HttpMetric metric = Utilits.getMetric("/api/settings/get", "GET");

        String androidDevise_id = AppSettings.getAndroidDeviseID(this);
        Call<SettingsModel> call = service.getSettingsByDeviceToken(androidDevise_id);
        call.enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                Utilits.onMetricResponse(metric, response);

                if (response != null) {
                    try {
                        // Only a 200 with a body moves on; other codes end here without a retry.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                SettingsModel settingsModel = response.body();
                                AppSettings.updateAppStatus(settingsModel, activity);
                                RevenueCatInstans.getInstance().buildPurchases(activity, settingsModel.getDevice_uuid());
                                startNextActivityAfterCheckSubscriptionOrTrial();
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "getSettingsByDeviceToken onFailure: " + t.toString());
                Utilits.onMetricFailure(metric);

                // Only request failures count toward retries, and each retry starts at once with
                // no delay.
                checkTrialOrSubscriptionInApi_count++;
                if (checkTrialOrSubscriptionInApi_count <= checkTrialOrSubscriptionInApi_maxCountCheck) {
                    LogHelper.e(TAG, "onFailure getSettingsByDeviceToken checkTrialOrSubscriptionInApi_Count = " + checkTrialOrSubscriptionInApi_count);
                    checkTrialOrSubscriptionInApi();
                }
            }
        });
    }

    /**
     * Onboarding opens until the stored flag says it was shown; this method only reads the flag.
     * This activity is not finished and stays on the back stack.
     */
    private void startNextActivityAfterCheckSubscriptionOrTrial() {
        Intent intent;
        if (!SpHelper.getIsShowOnboardingStoreActivity(this)) {
            intent = new Intent(this, OnboardingStoreActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        loadProgressBar.setVisibility(View.GONE);
        startActivity(intent);
    }


    /**
     * Same kind of background load as startLoadDataHelper but with the tag
     * "FromSelectCityActivity", and the helper is built inside the new thread.
     */
    private void updateRetailer() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                StartLoadDataHelper startLoadDataHelper = new StartLoadDataHelper(activity,
                        "FromSelectCityActivity", true, false, false, false);
                startLoadDataHelper.startLoad();
            }
        };
        new Thread(runnable).start();
    }


}
