/*
 * Lets the user pick a country from a single-choice list. On creation it requests the country
 * list, with each country's cities nested inside, from the API and replaces the stored Realm
 * country and city rows with the result. It then fills the list from Realm, on failure as well, so
 * rows stored earlier are still shown, and checks the saved country. Leaving through the back
 * frame or the back key saves the checked country and returns to settings. If a different country
 * was chosen, the saved city is reset and product data is reloaded on a new thread.
 */
package com.brimenex.savime.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.R;
import com.brimenex.savime.database.model.CityLocationRealm;
import com.brimenex.savime.database.model.CountryLocationRealm;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.StartLoadDataHelper;
import com.brimenex.savime.model.LocationCityCountry;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationmore.SettingsActivity;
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

public class SelectCountryActivity extends BaseActivity {

    private static final String TAG = SelectCountryActivity.class.getCanonicalName();

    @BindView(R.id.cityLocation_LV)
    ListView countryLocation_LV;
    @BindView(R.id.backClikToSettings)
    FrameLayout backClikToSettings;
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.loadProgressBar)
    ProgressBar loadProgressBar;

    private static final int CONTENT_VIEW = R.layout.settings_select_sity_country_activity;

    /**
     * id checked country for initialising
     */
    private int beforeCountryLocationId;
    /**
     * country location id for check selected item
     */
    private int nowCountryLocationId;

    /**
     * list for loading countries from Realm DataBase
     */
    private List<LocationCityCountry> mCountryLocationList = new ArrayList<>();
    /**
     * List for Showing Country into ListView
     */
    private List<String> mCountryForListView = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);

        // Must run before loadCountryCityFromAPI, which uses loadProgressBar straight away;
        // without the binding that field would still be null.
        ButterKnife.bind(this);

        // The request is asynchronous, so initUI runs before the response arrives. The baseline id
        // that initUI sets is later overwritten in loadAndShowCountryLocation.
        loadCountryCityFromAPI();

        initUI();

    }
    @Override
    protected void onResume() {
        super.onResume();
        GAImplementation.setScreenName(this,"Settings");
    }

    @OnClick(R.id.backClikToSettings)
    void onClick_backClikToSettings() {

        /* Save selected country and update city settings */
        saveSelectCountry();
        // When a country matches, saveSelectCountry has already called this, so in that case it
        // runs twice.
        AppSettings.getInstance().updateCityAppSettings(this);


        Intent intent = new Intent(this, SettingsActivity.class);
        // REORDER_TO_FRONT brings an existing SettingsActivity instance forward instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);


        // nowCountryLocationId stays -1 when nothing is checked, so that case is excluded from
        // this test.
        if (nowCountryLocationId != -1 && nowCountryLocationId != beforeCountryLocationId) {

            /* Country changed: reset saved city location and reload products */
            SpHelper.setIdCityLocation(this, 0);
            // Set only when the country has actually changed; apply() writes the preference
            // asynchronously.
            edSPref.putInt("labelShowNewLabel", 1);
            edSPref.apply();

            final StartLoadDataHelper startLoadDataHelper = new StartLoadDataHelper(this, "FromSelectCountryActivity", true, false, false, false);

            Runnable mUpdateProductsFromApi = new Runnable() {
                public void run() {
                    startLoadDataHelper.getProductModelFromApi();
                }
            };
            // The product reload runs on its own thread so the click handler returns at once;
            // nothing waits for or joins this thread.
            Thread timerThread = new Thread(mUpdateProductsFromApi);
            timerThread.start();

        }
    }

    /**
     * Shows the progress bar and sends the request, timing it with an HttpMetric. Both callbacks
     * end by building the list and hiding the bar, so the list is shown whether or not the request
     * succeeds.
     */
    private void loadCountryCityFromAPI() {

        loadProgressBar.setVisibility(View.VISIBLE);

        final HttpMetric myMetric = Utilits.getMetric("/api/countries", "GET");

        Call<List<LocationCityCountry>> request = service.getListCountriesLocation();
        request.enqueue(new Callback<List<LocationCityCountry>>() {
            @Override
            public void onResponse(Response<List<LocationCityCountry>> response) {
                Utilits.onMetricResponse(myMetric, response);
                if (response != null) {
                    try {
                        // A null body leaves the stored rows as they are; the list is then built
                        // from whatever Realm already holds.
                        if (response.body() != null) {
                            final List<LocationCityCountry> finalCountryList = response.body();
                            mRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {

                                    // Both tables are emptied inside the same transaction as the
                                    // inserts, so the stored rows mirror only the latest response.
                                    // Any exception is caught and logged below.
                                    realm.allObjects(CountryLocationRealm.class).clear();
                                    realm.allObjects(CityLocationRealm.class).clear();
                                    for (LocationCityCountry cityCountry : finalCountryList) {
                                        CountryLocationRealm location = new CountryLocationRealm(cityCountry);
                                        realm.copyToRealmOrUpdate(location);
                                        // Each country's nested cities are stored as separate city
                                        // rows, one per entry.
                                        for (LocationCityCountry city : cityCountry.getCities()) {
                                            CityLocationRealm locationCity = new CityLocationRealm(city);
                                            realm.copyToRealmOrUpdate(locationCity);

                                        }

                                    }
                                }
                            });

                        }
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                }
                // Reached even when the body was null or the transaction threw, so the list always
                // reflects Realm's current contents.
                loadAndShowCountryLocation();
                loadProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable t) {
                Utilits.onMetricFailure(myMetric);
                LogHelper.e(TAG, "loadCountryCityFromAPI onFailure");
                // On network failure the list uses rows stored by an earlier run; if there are
                // none, the list stays empty.
                loadAndShowCountryLocation();
                loadProgressBar.setVisibility(View.GONE);

            }
        });
    }


    private void initUI() {

        // -1 stands for no saved country. nowCountryLocationId also starts at -1 and only changes
        // when saveSelectCountry finds a match.
        beforeCountryLocationId = SpHelper.getIdCountryLocation(this, -1);
        nowCountryLocationId = -1;

        // onCreate already runs on the UI thread, so runOnUiThread executes this Runnable
        // immediately.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                backClikToSettings.setVisibility(View.VISIBLE);
                title_toolbar.setVisibility(View.VISIBLE);
                title_toolbar.setText(getString(R.string.title_CountrySelection));
                title_toolbar.setAllCaps(true);
            }
        });

        // The listener only logs. The checked state is kept by the ListView's single-choice mode
        // and is read when the user leaves.
        countryLocation_LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                LogHelper.d(TAG, "checked: " + countryLocation_LV.getCheckedItemPosition());
                LogHelper.d(TAG, "countryLocation_LV.getCount()= " + countryLocation_LV.getCount());

            }
        });


    }


    /**
     * Finds the country whose name, in the current language, equals the checked row's text. It
     * matches by name because the display list is sorted separately, so row positions need not
     * match mCountryLocationList. For example, if the checked row shows "Chile", the loop stores
     * the id of the country whose name_en is "Chile". If several countries share a name, the first
     * one wins; if none matches, nothing is saved and nowCountryLocationId stays -1.
     */
    private void saveSelectCountry() {

        // NOT Selected item case
        if (countryLocation_LV.getCheckedItemPosition() < 0) {
            return;
        }


        for (LocationCityCountry location : mCountryLocationList) {
            String tempStr;
            if (AppSettings.curentLanguageIsAr) {
                tempStr = location.getName_ar();
            } else {
                tempStr = location.getName_en();
            }
            if (tempStr.equals(countryLocation_LV.getItemAtPosition(countryLocation_LV.getCheckedItemPosition()).toString())) {
                nowCountryLocationId = location.getmCityLocationId();
                SpHelper.setIdCountryLocation(this, location.getmCityLocationId());


                //Renew City to AppSetting
                AppSettings.getInstance().updateCityAppSettings(this);


                return;
            }
        }
    }


    /**
     * Builds the two parallel lists from Realm, attaches an adapter over the display names and
     * checks the row of the saved country.
     */
    private void loadAndShowCountryLocation() {
        int savedCountryId = SpHelper.getIdCountryLocation(this);
        LogHelper.d(TAG,"savedCountryId = " +savedCountryId);
        RealmResults<CountryLocationRealm> CountryLocationRealm = mRealm.where(CountryLocationRealm.class).findAll();
        if(!CountryLocationRealm.isEmpty()) {
            if (AppSettings.curentLanguageIsAr) {
                CountryLocationRealm.sort("name_ar");
            } else {
                CountryLocationRealm.sort("name_en");
            }

            // The loop walks backwards and inserts at index 0, so mCountryLocationList keeps
            // Realm's sorted order while the display names are appended in reverse. For Realm
            // order A, B, C, the object list ends as A, B, C and the names as C, B, A until the
            // sort below.
            for (int i = CountryLocationRealm.size() - 1; i >= 0; i--) {
                LocationCityCountry temp = new LocationCityCountry(CountryLocationRealm.get(i));
                mCountryLocationList.add(0, temp);
                if (AppSettings.curentLanguageIsAr) {
                    mCountryForListView.add(temp.getName_ar());
                } else {
                    mCountryForListView.add(temp.getName_en());
                }
            }
        }

        // Puts the display names in case-insensitive order. This order can differ from Realm's, so
        // a display position need not match the same index in mCountryLocationList.
        Collections.sort(mCountryForListView, String.CASE_INSENSITIVE_ORDER);

        LogHelper.d(TAG,"mCityLocationList = " +mCountryLocationList.toString());

        // Single-choice mode keeps at most one row checked, which saveSelectCountry reads through
        // getCheckedItemPosition.
        countryLocation_LV.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        /** circle instead of checkbox */
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.listview_simple_single_choice_circle_item, mCountryForListView);
        countryLocation_LV.setAdapter(adapter);


        // choose item based on saved country id
        int savedRealmCountryId = SpHelper.getIdCountryLocation(this);
        // Replaces the -1-defaulted value from initUI, so the change test on leaving compares
        // against the id stored in preferences.
        beforeCountryLocationId = savedRealmCountryId;
        for (int i = 0; i < mCountryLocationList.size(); i++) {
            if (savedRealmCountryId == (mCountryLocationList.get(i).getmCityLocationId())) {
                LocationCityCountry saved = mCountryLocationList.get(i);
                // Looks up the row index by display name because the two lists are ordered
                // differently; if no stored country has the saved id, no row is checked.
                countryLocation_LV.setItemChecked(mCountryForListView.indexOf(AppSettings.curentLanguageIsAr ? saved.getName_ar() : saved.getName_en()), true);
                return;
            }
        }

    }


    @Override
    public void onBackPressed() {
        // The back key takes the same save-and-return path; super.onBackPressed is not called, so
        // this activity is not finished here.
        onClick_backClikToSettings();
    }
}
