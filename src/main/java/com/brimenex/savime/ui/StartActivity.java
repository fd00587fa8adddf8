package com.brimenex.savime.ui;

import android.content.Intent;
import android.os.Bundle;

import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.firebase.analytics.GAKey;
import com.brimenex.savime.helpers.BadgerHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.StartLoadDataHelper;
import com.brimenex.savime.helpers.TimeTracker;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationexplore.ExploreNavigationActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.navigationmore.NavigationMoreActivity;
import com.brimenex.savime.ui.navigationsavedlist.SavedListActivity;
import com.brimenex.savime.ui.subscription.RevenueCatInstans;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.AppUpdateData;
import com.brimenex.savime.utils.RequestHelper;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import retrofit.Callback;
import retrofit.Response;

/**
 * The launcher. It runs the work each start needs, then opens the first screen: location
 * selection for a new user, the offline screen without a connection, the plans once a trial or
 * subscription has ended, else the tab a push asked for (0 home, 1 explore, 2 saved lists,
 * 3 more), Home by default.
 */
public class StartActivity extends BaseActivity {
    private static final String TAG = StartActivity.class.getName();

    /**
     * Analytics keeps its implementations for the whole process, so they are added once.
     */
    private static boolean analyticsAdded;

    private int tabNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens that size their pages from a field initialiser read the measured size.
        AppSettings.setSizeScreen(this);
        if (!analyticsAdded) {
            Analytics.sharedInstance.addAnalytics(new GAImplementation(this));
            analyticsAdded = true;
        }
        GAImplementation.setScreenName(this, GAKey.SName_WelcomeScreen);
        AppUpdateData.getInstance().update(this);
        TimeTracker.startTimer(this);
        BadgerHelper.applyCount(0, this);

        // A push opens the app with its tab; one opened from the launcher after a push goes to
        // the tab of the last push.
        tabNumber = getIntent().getIntExtra("tab_number", -1);
        if (SpHelper.startNotificationStartActivity(this)) {
            SpHelper.setStartNotificationStartActivity(this, false);
        } else if (tabNumber == -1) {
            tabNumber = sPref.getInt("LastOpenedScreenTab", -1);
        }
        edSPref.remove("LastOpenedScreenTab").apply();

        if (SpHelper.getIdCityLocation(this) == -1) {
            open(new Intent(this, WelcomeSelectLocationActivity.class));
            return;
        }
        if (!Utilits.hasConnection(this)) {
            open(new Intent(this, NoInternetConnectionActivity.class));
            return;
        }

        // A push about favourite categories asks for them to be pulled from the server.
        boolean loadFavoriteItems = sPref.getBoolean("getPushFavoriteCategories", false);
        edSPref.putBoolean("getPushFavoriteCategories", false).apply();
        new StartLoadDataHelper(this, "FromStartActivity", true, true, true, loadFavoriteItems).startLoad();

        RequestHelper.loadVersionFromApi(this);
        RequestHelper.sendUserAppVersion(this);
        RequestHelper.sendLastSeen(this);
        loadSettingsAndOpen();
    }

    /**
     * Reads the device's status from the server, then opens the first screen. Without an answer
     * the status last known is kept.
     */
    private void loadSettingsAndOpen() {
        RetrofitHelper.getService().getSettingsByDeviceToken(AppSettings.getAndroidDeviseID(this)).enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        SettingsModel settings = response.body();
                        AppSettings.updateAppStatus(settings, StartActivity.this);
                        RevenueCatInstans.getInstance().buildPurchases(StartActivity.this, settings.getDevice_uuid());
                        RequestHelper.checkBrandModelFromSettings(StartActivity.this, settings);
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
                openFirstScreen();
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "getSettingsByDeviceToken onFailure: " + t.toString());
                openFirstScreen();
            }
        });
    }

    private void openFirstScreen() {
        if (AppSettings.appSatusIs_Unsubscribed()) {
            Intent intent = new Intent(this, PackagesActivity.class);
            intent.putExtra("not_can_click_bask", true);
            open(intent);
            return;
        }
        Class<?> tab;
        if (tabNumber == 1) {
            tab = ExploreNavigationActivity.class;
        } else if (tabNumber == 2) {
            tab = SavedListActivity.class;
        } else if (tabNumber == 3) {
            tab = NavigationMoreActivity.class;
        } else {
            tab = HomeActivity.class;
        }
        open(new Intent(this, tab));
    }

    private void open(Intent intent) {
        startActivity(intent);
        finish();
    }
}
