/*
 * Lets the user pick a city within the country stored in preferences. loadAndShowCityLocation
 * fills a single-choice list from that country's Realm cities and checks the saved city; names are
 * Arabic or English according to AppSettings.curentLanguageIsAr. The choice is saved only by back
 * or the toolbar buttons. These first run saveSelectCity, which stores the new id, sends it to the
 * API, refreshes that city's data in Realm and re-reads settings. They then run updateRetailer,
 * which onPause also runs; it starts a full data reload when the stored city differs from
 * beeforeCityLocation.
 */
package com.brimenex.savime.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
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
import com.brimenex.savime.model.LocationCityCountry;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationmore.SettingsActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.RequestHelper;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityActivity extends BaseActivity {

    private static final String TAG = SelectCityActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.settings_select_sity_country_activity;
    @BindView(R.id.backClikToSettings)
    FrameLayout backClikToSettings;
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.cityLocation_LV)
    ListView cityLocation_LV;
    private Activity activity;

    /**
     * Cities in Realm result order. They are matched to list rows by name, not by position,
     * because mCityForListView is sorted separately.
     */
    private List<LocationCityCountry> mCityLocationList = new ArrayList<>();
    /**
     * Names shown in the ListView, one per city, sorted case-insensitively. A row's text is the
     * only link back to its LocationCityCountry.
     */
    private List<String> mCityForListView = new ArrayList<>();
    /**
     * City id the screen treats as current. updateRetailer compares the stored id against it to
     * decide whether to reload, then moves it to the stored id.
     */
    private int beeforeCityLocation;
    /**
     * Set only by saveSelectCity when a row matches. updateRetailer reads its country id and
     * English name for the analytics event.
     */
    private LocationCityCountry curentLocationCityCountry;

    /**
     * Counts failed settings requests over the activity's life. It is never reset, so every
     * checkTrialOrSubscriptionInApi call on this instance shares the retry allowance.
     */
    private int checkTrialOrSubscriptionInApi_count = 0;
    private int checkTrialOrSubscriptionInApi_maxCountCheck = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        activity = this;
        ButterKnife.bind(this);

        loadAndShowCityLocation();

        initUI();

    }

    @Override
    protected void onResume() {
        super.onResume();
        GAImplementation.setScreenName(this, "City Selection");
    }

    // region @OnClick(R.id.backClikToSettings)
    @OnClick(R.id.backClikToSettings)
    void onClick_backClikToSettings() {
        // The new id must be stored before updateRetailer compares it with beeforeCityLocation;
        // otherwise the reload would not start.
        saveSelectCity();

        updateRetailer();

        Intent intent = new Intent(this, SettingsActivity.class);
        // REORDER_TO_FRONT brings an existing SettingsActivity forward instead of stacking a new
        // one. This activity is not finished here. Its onPause then calls updateRetailer again,
        // which does nothing because the baseline has already moved.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }
    // endregion

    // region @OnClick(R.id.menuItemIV)
    @OnClick(R.id.menuItemIV)
    void onClick_menuItemIV() {
        onClick_backClikToSettings();
    }
    // endregion

    private void initUI() {
        // initUI runs after loadAndShowCityLocation, so this read replaces the baseline that was
        // set there with getIdCityLocation(this, 0).
        beeforeCityLocation = SpHelper.getIdCityLocation(this);

        // onCreate already runs on the UI thread, so this toolbar setup runs at once.
        runOnUiThread(new Runnable() {
            public void run() {
                backClikToSettings.setVisibility(View.VISIBLE);
                title_toolbar.setVisibility(View.VISIBLE);
                title_toolbar.setText(getString(R.string.title_CitySelection));
                title_toolbar.setAllCaps(true);
            }
        });

        // Clicks only log; the checked row is read when the user leaves the screen.
        cityLocation_LV.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogHelper.d(TAG, "checked: " + cityLocation_LV.getCheckedItemPosition());
                LogHelper.d(TAG, cityLocation_LV.getItemAtPosition(cityLocation_LV.getCheckedItemPosition()).toString());
            }
        });
    }

    private void saveSelectCity() {
        LogHelper.d(TAG, "checked: " + cityLocation_LV.getCheckedItemPosition());
        // getCheckedItemPosition is -1 when no row is checked, for example when the list is empty,
        // and then nothing is saved.
        if (cityLocation_LV.getCheckedItemPosition() < 0) {
            return;
        }

        // Finds the first city whose name in the current language equals the checked row's text;
        // with duplicate names, the earliest in mCityLocationList wins. Only the matching item
        // triggers the requests, and the method then returns.
        for (LocationCityCountry curentLocationCityCountryItem : mCityLocationList) {
            if (AppSettings.curentLanguageIsAr) {
                if (curentLocationCityCountryItem.getName_ar().equals(cityLocation_LV.getItemAtPosition(cityLocation_LV.getCheckedItemPosition()).toString())) {
                    int idNewCityLocation = curentLocationCityCountryItem.getmCityLocationId();
                    curentLocationCityCountry = curentLocationCityCountryItem;

                    SpHelper.setIdCityLocation(this, idNewCityLocation);
                    NewLabelHelper.changeNowToLastUpdatedAt(this);

                    final HttpMetric metric = Utilits.getMetric("/api/settings/location", "PUT");
                    // Tells the server about the new city. Only a response with a body goes on to
                    // re-read the trial and subscription state.
                    service.settings_change_location(AppSettings.getAndroidDeviseID(this), idNewCityLocation).enqueue(new retrofit.Callback<String>() {
                        @Override
                        public void onResponse(retrofit.Response<String> response) {
                            Utilits.onMetricResponse(metric, response);
                            if (response != null && response.body() != null) {
                                LogHelper.d(TAG, "settings_change_location: response.code(): " + response.code());
                                checkTrialOrSubscriptionInApi();
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            LogHelper.e(TAG, "settings_change_location: onFailure");
                            Utilits.onMetricFailure(metric);
                        }
                    });

                    final HttpMetric metricCityLocationData = Utilits.getMetric("/api/location", "GET");
                    // Fetches the new city's location records and upserts them into Realm. The
                    // trial days of the first record become the full trial count.
                    service.getCityLocationData(AppSettings.getAndroidDeviseID(this), idNewCityLocation).enqueue(new retrofit.Callback<List<LocationCityCountry>>() {
                        @Override
                        public void onResponse(retrofit.Response<List<LocationCityCountry>> response) {
                            Utilits.onMetricResponse(metricCityLocationData, response);
                            try {
                                if (response != null && response.body() != null) {

                                    final List<LocationCityCountry> finalCountryList = response.body();
                                    mRealm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            for (LocationCityCountry curLocationCityCountry : finalCountryList) {
                                                realm.copyToRealmOrUpdate(new CityLocationRealm(curLocationCityCountry));
                                            }
                                        }
                                    });
                                    if (finalCountryList.size() > 0) {
                                        SpHelper.setTrialDaysCountFull(activity, finalCountryList.get(0).getTrial_days());
                                    }
                                }
                            } catch (Exception e) {
                                LogHelper.e(TAG, e.toString());
                            }
                            // Runs after every response, including one with no body or one whose
                            // handling threw. Only onFailure skips it.
                            AppSettings.getInstance().updateCityAppSettings(SelectCityActivity.this);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            LogHelper.e(TAG, "loadCountryCityFromAPI onFailure: " + t.toString());
                            Utilits.onMetricFailure(metricCityLocationData);
                        }
                    });

                    // Sent at once, without waiting for either request above to finish.
                    RequestHelper.sendNotificationSettingsToAPI(this);

                    return;
                }
            } else {
                // Same steps as the Arabic branch, matching on the English name.
                if (curentLocationCityCountryItem.getName_en().equals(cityLocation_LV.getItemAtPosition(cityLocation_LV.getCheckedItemPosition()).toString())) {
                    int idNewCityLocation = curentLocationCityCountryItem.getmCityLocationId();
                    curentLocationCityCountry = curentLocationCityCountryItem;

                    SpHelper.setIdCityLocation(this, idNewCityLocation);
                    NewLabelHelper.changeNowToLastUpdatedAt(this);


                    final HttpMetric metric = Utilits.getMetric("/api/settings/location", "PUT");
                    service.settings_change_location(AppSettings.getAndroidDeviseID(this), idNewCityLocation).enqueue(new retrofit.Callback<String>() {
                        @Override
                        public void onResponse(retrofit.Response<String> response) {
                            Utilits.onMetricResponse(metric, response);
                            if (response != null && response.body() != null) {
                                LogHelper.d(TAG, "settings_change_location: response.code(): " + response.code());

                                checkTrialOrSubscriptionInApi();
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            LogHelper.e(TAG, "settings_change_location: onFailure");
                            Utilits.onMetricFailure(metric);
                        }
                    });

                    final HttpMetric metricCityLocationData = Utilits.getMetric("/api/location", "GET");
                    service.getCityLocationData(AppSettings.getAndroidDeviseID(this), idNewCityLocation).enqueue(new retrofit.Callback<List<LocationCityCountry>>() {
                        @Override
                        public void onResponse(retrofit.Response<List<LocationCityCountry>> response) {
                            Utilits.onMetricResponse(metricCityLocationData, response);
                            try {
                                if (response != null && response.body() != null) {
                                    final List<LocationCityCountry> finalCountryList = response.body();
                                    mRealm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            for (LocationCityCountry curLocationCityCountry : finalCountryList) {
                                                realm.copyToRealmOrUpdate(new CityLocationRealm(curLocationCityCountry));
                                            }
                                        }
                                    });
                                    if (finalCountryList.size() > 0) {
                                        SpHelper.setTrialDaysCountFull(activity, finalCountryList.get(0).getTrial_days());
                                    }
                                }
                            } catch (Exception e) {
                                LogHelper.e(TAG, e.toString());
                            }
                            AppSettings.getInstance().updateCityAppSettings(SelectCityActivity.this);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            LogHelper.e(TAG, "loadCountryCityFromAPI onFailure: " + t.toString());
                            Utilits.onMetricFailure(metricCityLocationData);
                        }
                    });

                    RequestHelper.sendNotificationSettingsToAPI(this);

                    return;
                }
            }
        }
    }

    private void loadAndShowCityLocation() {
        int savedCountryId = SpHelper.getIdCountryLocation(this);
        LogHelper.d(TAG, "savedCountryId = " + savedCountryId);

        RealmResults<CityLocationRealm> cityLocationRealmList = null;
        // An empty result leaves both lists empty and the ListView blank.
        cityLocationRealmList = mRealm.where(CityLocationRealm.class).equalTo("country_id", savedCountryId).findAll();
        if (cityLocationRealmList != null && !cityLocationRealmList.isEmpty()) {
            if (AppSettings.curentLanguageIsAr) {
                cityLocationRealmList.sort("name_ar");
            } else {
                cityLocationRealmList.sort("name_en");
            }
            // Walking backwards while inserting at index 0 keeps mCityLocationList in result
            // order, while the names are appended in reverse. For example, results [Ajman, Dubai]
            // give mCityLocationList [Ajman, Dubai] and mCityForListView [Dubai, Ajman], which the
            // sort below turns into [Ajman, Dubai].
            for (int i = cityLocationRealmList.size() - 1; i >= 0; i--) {
                CityLocationRealm cityLocationRealmItem = cityLocationRealmList.get(i);

                LocationCityCountry curentCityLocationCountryItem = new LocationCityCountry(cityLocationRealmItem);
                mCityLocationList.add(0, curentCityLocationCountryItem);
                if (AppSettings.curentLanguageIsAr) {
                    mCityForListView.add(curentCityLocationCountryItem.getName_ar());
                } else {
                    mCityForListView.add(curentCityLocationCountryItem.getName_en());
                }
            }
        }

        // The sort ignores case, so this order, not the order Realm returns, is what the user
        // sees.
        Collections.sort(mCityForListView, String.CASE_INSENSITIVE_ORDER);

        LogHelper.d(TAG, "mCityLocationList = " + mCityLocationList.toString());

        cityLocation_LV.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.listview_simple_single_choice_circle_item, mCityForListView);
        cityLocation_LV.setAdapter(adapter);

        // Checks the row whose text equals the saved city's name and stops at the first match. If
        // the saved id matches no city, no row is checked.
        beeforeCityLocation = SpHelper.getIdCityLocation(this, 0);
        for (int i = 0; i < mCityLocationList.size(); i++) {
            if (beeforeCityLocation == mCityLocationList.get(i).getmCityLocationId()) {
                cityLocation_LV.setItemChecked(mCityForListView.indexOf(AppSettings.curentLanguageIsAr ? mCityLocationList.get(i).getName_ar() : mCityLocationList.get(i).getName_en()), true);
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly; it saves the choice and opens
        // SettingsActivity, just as the toolbar button does.
        onClick_backClikToSettings();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Runs on every pause, so a stored change is acted on even when the screen is left some
        // other way than back.
        updateRetailer();
    }

    private void updateRetailer() {
        int afterCityLocation = SpHelper.getIdCityLocation(this);
        // Example: the screen opens with city 5, and the user picks 7 and presses back. 5 != 7
        // starts the reload and the baseline becomes 7, so the next onPause sees 7 == 7 and does
        // nothing.
        if (beeforeCityLocation != afterCityLocation) {
            LogHelper.d(TAG, "updateRetailer ++");

            Runnable runnable = new Runnable() {
                public void run() {
                    new StartLoadDataHelper(activity, "FromSelectCityActivity", true, true, true, false).startLoad();
                }
            };
            // StartLoadDataHelper runs on a new background thread, and the caller returns without
            // waiting for it.
            new Thread(runnable).start();

            String countryName_en = "";
            try {
                // curentLocationCityCountry is null unless saveSelectCity matched a row here. Any
                // failure is logged and leaves countryName_en empty.
                RealmResults<CountryLocationRealm> countryLocationRealmList = mRealm.where(CountryLocationRealm.class).equalTo("id", curentLocationCityCountry.getCountry_id()).findAll();

                if (countryLocationRealmList != null && !countryLocationRealmList.isEmpty()) {
                    CountryLocationRealm countryLocationRealm = countryLocationRealmList.first();

                    countryName_en = countryLocationRealm.getName_en();
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

            // A non-empty name means the lookup above succeeded, so curentLocationCityCountry is
            // set at this point. The event label joins the country and city English names with
            // "_".
            if (!TextUtils.isEmpty(countryName_en)) {
                Analytics.postEvent("City_selected", "Main", countryName_en + "_" + curentLocationCityCountry.getName_en());
            }
        }
        beeforeCityLocation = afterCityLocation;
    }

    //region private void checkTrialOrSubscriptionInApi() {...}
    private void checkTrialOrSubscriptionInApi() {
        // Re-reads the device settings; only a 200 response with a body is passed to
        // AppSettings.updateAppStatus.
        final HttpMetric metric = Utilits.getMetric("/api/settings/get", "GET");
        service.getSettingsByDeviceToken(AppSettings.getAndroidDeviseID(this)).enqueue(new retrofit.Callback<SettingsModel>() {
            @Override
            public void onResponse(retrofit.Response<SettingsModel> response) {
                Utilits.onMetricResponse(metric, response);
                try {
                    if (response != null && response.code() == 200 && response.body() != null) {
                        AppSettings.updateAppStatus(response.body(), activity);
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "getSettingsByDeviceToken onFailure: " + t.toString());
                Utilits.onMetricFailure(metric);

                // Retries only on network failure, up to three times. The count goes 1, 2, 3 with
                // a retry after each; the fourth failure makes it 4 and stops, so this instance
                // makes at most four requests in all.
                checkTrialOrSubscriptionInApi_count++;
                if (checkTrialOrSubscriptionInApi_count <= checkTrialOrSubscriptionInApi_maxCountCheck) {
                    LogHelper.e(TAG, "onFailure getSettingsByDeviceToken checkTrialOrSubscriptionInApi_Count = " + checkTrialOrSubscriptionInApi_count);
                    checkTrialOrSubscriptionInApi();
                }
            }
        });
    }
    //endregion
}
