/*
 * Runs the "More" tab. The screen links to the other tabs, sharing, settings and messages, and
 * shows an app update banner and a premium row with subscription or trial status. onCreate binds
 * the views and registers for event bus events. It then sets the banner and the premium row from
 * stored state. Each onResume marks menu button 3, refreshes the navigation labels and asks the
 * server for settings; a successful reply updates the stored app status and redraws the premium
 * row. Pressing back closes this activity together with the activities under it in its task.
 */
package com.brimenex.savime.ui.navigationmore;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.AdHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.ShareHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.helpers.TimeTracker;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.model.eventbus.GlobalEvent;
import com.brimenex.savime.ui.NavigationController;
import com.brimenex.savime.ui.base.BaseNavigationActivity;
import com.brimenex.savime.ui.navigationexplore.ExploreNavigationActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.navigationsavedlist.SavedListActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.Response;

public class NavigationMoreActivity extends BaseNavigationActivity {
    /**
     * Log tag for every error logged from this screen.
     */
    private static final String TAG = NavigationMoreActivity.class.getName();

    @BindView(R.id.update_conteiner) RelativeLayout update_conteiner;
    @BindView(R.id.premiumAppRL) RelativeLayout premiumAppRL;
    @BindView(R.id.endsInDays) TextView endsInDays;

    @BindView(R.id.navigationSavedCircleLabel) ImageView navigationSavedCircleLabel;
    @BindView(R.id.navigationSearchLabel) ImageView navigationSearchLabel;

    /**
     * Created on the first onResume and reused after that, so the menu controller is built once
     * per activity instance.
     */
    private NavigationController mMenuHelper;
    /**
     * The activity itself. The settings callback uses it because there "this" refers to the
     * anonymous callback.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_more_activity);

        context = NavigationMoreActivity.this;
        // The support helper is created before binding, so the messages click handler always has a
        // helper to call.
        mSupportHelper = new SupportHelper(this, false);
        // Binding has to follow setContentView, because the required views are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);

        // Registration happens in onCreate and removal in onDestroy, so label events still arrive
        // while the screen is paused or stopped.
        registeredEventBus();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SpHelper.setNeedReloadFilterReset(this, false);

        // Every resume step shares one try block. A failure is logged instead of crashing, but all
        // later steps in the block are skipped, including the timers.
        try {
            GAImplementation.setScreenName(this, "More");

            if (mMenuHelper == null) {
                LinearLayout menuConteiner = findViewById(R.id.menuConteiner);
                mMenuHelper = new NavigationController(this, menuConteiner);
            }
            // Index 3 is the menu button this screen highlights as selected.
            mMenuHelper.selectButton(3);

            // This call is asynchronous. Until the reply arrives, the premium row keeps showing
            // what initUI or an earlier refresh drew from stored status.
            checkTrialOrSubscriptionInApi();
            updateNavigationLabels(navigationSavedCircleLabel, navigationSearchLabel);
            TimeTracker.start();
            AdHelper.startTimer(this, false);
        } catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Runs on the main thread, so the label views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusDoThis(GlobalEvent globalEvent){
        // Only these three result values refresh the labels; any other event is ignored.
        if(globalEvent.getResultValue().equals("event_bus_update_search_page_store")
                || globalEvent.getResultValue().equals("event_bus_update_search_page_products")
                || globalEvent.getResultValue().equals("event_bus_update_navigation_new_label")){
            updateNavigationLabels(navigationSavedCircleLabel, navigationSearchLabel);
        }
    }

    private void checkTrialOrSubscriptionInApi() {
        // The metric tracks this settings request. Each outcome reports to it through
        // onMetricResponse or onMetricFailure.
        final HttpMetric metric = Utilits.getMetric("/api/settings/get", "GET");
        service.getSettingsByDeviceToken(AppSettings.getAndroidDeviseID(this)).enqueue(new Callback<SettingsModel>() {
            @Override public void onResponse(Response<SettingsModel> response) {
                Utilits.onMetricResponse(metric, response);
                try {
                    // Only a 200 reply with a body updates the stored status and redraws. Any
                    // other code leaves both unchanged.
                    if (response != null && response.code() == 200 && response.body() != null) {
                        AppSettings.updateAppStatus(response.body(), context);
                        refreshPremiumPosition();
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                LogHelper.e(TAG, "getSettingsByDeviceToken onFailure: " + e.toString());
                Utilits.onMetricFailure(metric);
                // On a network failure, the row is redrawn from the status already stored.
                refreshPremiumPosition();
            }
        });
    }

    /**
     * Shows the premium row only in subscription countries. The caption is empty for subscribers.
     * For trial users it shows the days left, and for everyone else it shows "(free)".
     */
    private void refreshPremiumPosition() {
        if (AppSettings.isIsSubscriptionCountry()) {
            int endInDays;
            if (AppSettings.appSatusIs_Subscribed()) {
                endsInDays.setText("");

            } else if (AppSettings.appSatusIs_Trial()) {
                endInDays = AppSettings.getStatusEndInDays();
                // Negative day counts are clamped, so a trial that ended 3 days ago (-3) shows 0.
                if (endInDays < 0) endInDays = 0;
                endsInDays.setText(String.format(getString(R.string.text_TrialEndInDays), String.valueOf(endInDays)));

            } else {
                endsInDays.setText(String.format("(%s)", getString(R.string.text_free)));
            }
            premiumAppRL.setVisibility(View.VISIBLE);
        } else {
            premiumAppRL.setVisibility(View.GONE);
        }
    }

    private void initUI(){
        // If reading the version fails, this stays 0, so any stored version above 0 shows the
        // update banner.
        float myAppVersion = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The version name goes through addZeroToAppVersion and is then parsed as a float, so
            // versions are compared numerically. For example, a stored 2.5 against an installed
            // 2.4 shows the banner.
            myAppVersion = Float.valueOf(Utilits.addZeroToAppVersion(packageInfo.versionName));
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        // The banner is visible only when the version stored in preferences is strictly greater
        // than the installed one. An equal version hides it.
        if(SpHelper.getAppVersion(this) > myAppVersion){
            update_conteiner.setVisibility(View.VISIBLE);
        } else {
            update_conteiner.setVisibility(View.GONE);
        }
        updateYellowDotOnMoreMenu();
        refreshPremiumPosition();
    }

    @OnClick(R.id.twitterRL) void onClick_blogRL(){
        Utilits.openWebLink("https://twitter.com/example_account", this);
    }

    @OnClick(R.id.navigationSearchLL) void onClick_allStoresRL(){
        Analytics.postEvent("Main_pages", "Main", "Search_tab");
        Intent intent = new Intent(this, ExploreNavigationActivity.class);
        // REORDER_TO_FRONT brings an existing instance of the target forward instead of stacking a
        // new one. The saved list below sets no flag, so each tap starts a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @OnClick(R.id.navigationHomeLL) void onClick_menuHomeLL(){
        Analytics.postEvent("Main_pages", "Main", "Home_tab");
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @OnClick(R.id.navigationSavedListLL) void onClick_menuSavedListLL(){
        Analytics.postEvent("Main_pages", "Main", "Saved_offers");
        Intent intent = new Intent(this, SavedListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.messagesMenuItemRL) void onClick_messagesMenuItemRL(){
        mSupportHelper.onClickMessageCenterButton();
    }

    @OnClick(R.id.shareAppRL) void onClick_shareAppRL(){
        ShareHelper.shareApp(this);
        Analytics.postEvent("Share_app", "", "");
    }

    @OnClick(R.id.settingsRL) void onClick_settingsRL(){
        Analytics.postEvent("Main_pages", "Main", "Settings");
        startActivity( new Intent(this, SettingsActivity.class));
    }

    @OnClick(R.id.premiumAppRL) void onClick_premiumAppRL(){
        Intent intent = new Intent(this, AccountDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * finishAffinity closes this activity and the activities below it in the same task, so back
     * leaves this part of the app instead of returning to an earlier tab.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @OnClick(R.id.btn_updateNowLL) void onClick_btn_updateNowLL() {
        final String appPackageName = getPackageName();
        // Prefer the Play Store app, fall back to the web page
        try {
            // The market: scheme opens the store app. If nothing can handle it,
            // ActivityNotFoundException triggers the web fallback, and a failure there is only
            // logged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }
    }
}
