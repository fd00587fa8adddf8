/*
 * Runs the settings screen, where the user sees the chosen city and country and the interface
 * language and flips three notification switches. All of these are read from and written to
 * SpHelper preferences. onCreate records the city id at start and draws the language label and
 * switch icons. onResume looks the stored city and country ids up in Realm each time the screen
 * comes back to the front, so choices made in the selection screens show on return. Each switch
 * tap flips its boolean field, saves it, redraws the icons and sends the settings to the API; free
 * users are kept out of the followed-items switch. Leaving compares the current city with the one
 * recorded at start to decide between finishing and restarting the home screen.
 */
package com.brimenex.savime.ui.navigationmore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.CityLocationRealm;
import com.brimenex.savime.database.model.CountryLocationRealm;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.AdHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.TimeTracker;
import com.brimenex.savime.ui.DebugActivity;
import com.brimenex.savime.ui.LanguageActivity;
import com.brimenex.savime.ui.LoginActivity;
import com.brimenex.savime.ui.SelectCityActivity;
import com.brimenex.savime.ui.SelectCountryActivity;
import com.brimenex.savime.ui.TrialActivity;
import com.brimenex.savime.ui.VerifyEmailActivity;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.prompts.premium.PremiumPrompt;
import com.brimenex.savime.ui.subscription.PaymentStatusResult;
import com.brimenex.savime.ui.views.MyDialog;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.RequestHelper;
import com.brimenex.savime.utils.SpHelper;

import io.realm.RealmResults;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

public class SettingsActivity extends BaseActivity {
    private static final String TAG = SettingsActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.settings_activity;

    @BindView(R.id.cityLocation_RL) RelativeLayout changeLocation_RL;

    @BindView(R.id.currentLocation_TV) TextView currentLocation_TV;
    @BindView(R.id.currentCountry_TV) TextView currentCountry_TV;
    @BindView(R.id.title_toolbar) TextView title_toolbar;

    /**
     * Each switch is drawn as an on/off icon pair, and updateNotifyBattons keeps exactly one icon
     * of each pair visible.
     */
    @BindView(R.id.img_all_notif_on ) ImageView img_all_notif_on;
    @BindView(R.id.img_all_notif_off) ImageView img_all_notif_off;

    @BindView(R.id.languageContainerText) TextView languageContainerText;

    @BindView(R.id.img_followed_notify_on ) ImageView img_followed_notify_on;
    @BindView(R.id.img_followed_notify_off) ImageView img_followed_notify_off;

    /**
     * Overlay over the followed-items row, made visible only for free users in initUI; tapping it
     * opens the premium flow.
     */
    @BindView(R.id.filtersFollowedItemsPremium) View filtersFollowedItemsPremium;

    @BindView(R.id.img_favorite_stores_notif_on ) ImageView img_favorite_stores_notif_on;
    @BindView(R.id.img_favorite_stores_notif_off) ImageView img_favorite_stores_notif_off;

    //Data
    private boolean allNotifyStatus = false;
    /**
     * The switch states start false and are overwritten from preferences in initUI before any icon
     * is drawn, so the first drawing matches the stored values.
     */
    private boolean followNotifyStatus = false;
    private boolean favoriteStoreStatus = false;
    /**
     * Counts taps on the notifications heading inside the current 1200 ms window; a fifth tap
     * opens the debug screen.
     */
    private int countClickOnSetting = 0;
    /**
     * Read once in onCreate; the back handler compares it with the stored id to tell whether the
     * city changed while this screen was open.
     */
    private int idCityInStart = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        // Must follow setContentView, because the binding searches the window's decor view for the
        // ids and fails if they are not there yet.
        ButterKnife.bind(this);

        idCityInStart = SpHelper.getIdCityLocation(this);
        initUI();
    }

    private void initUI(){
        title_toolbar.setText(getString(R.string.title_Settings));
        title_toolbar.setAllCaps(true);

        // The label is set only here, so a language picked in LanguageActivity shows only when
        // this activity is created again.
        if (SpHelper.isCurrentLanguageAr(this)) {
            languageContainerText.setText(R.string.language_ar);
        } else {
            languageContainerText.setText(R.string.language_en);
        }

        allNotifyStatus = SpHelper.getAllNotifyStatus(this);
        followNotifyStatus = SpHelper.getFollowNotifyStatus(this);
        favoriteStoreStatus = SpHelper.getFavoriteStoreNotifyStatus(this);

        // GONE removes the overlay from layout entirely for non-free users, instead of leaving an
        // empty space.
        if (AppSettings.appStatusIsFreeUser()) {
            filtersFollowedItemsPremium.setVisibility(VISIBLE);
        } else {
            filtersFollowedItemsPremium.setVisibility(GONE);
        }

        updateNotifyBattons();
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden icon's space, so flipping a switch does not
     * shift the row's layout. Example: allNotifyStatus true shows img_all_notif_on and hides
     * img_all_notif_off.
     */
    private void updateNotifyBattons(){
        img_all_notif_on.setVisibility(      allNotifyStatus     ? VISIBLE : INVISIBLE);
        img_all_notif_off.setVisibility(     allNotifyStatus     ? INVISIBLE : VISIBLE);

        img_favorite_stores_notif_on.setVisibility( favoriteStoreStatus     ? VISIBLE : INVISIBLE);
        img_favorite_stores_notif_off.setVisibility(favoriteStoreStatus     ? INVISIBLE : VISIBLE);

        img_followed_notify_on.setVisibility(followNotifyStatus  ? VISIBLE : INVISIBLE);
        img_followed_notify_off.setVisibility(!followNotifyStatus  ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a city or country picked in the selection screens
        // shows here afterwards. An exception is only logged and skips the remaining steps,
        // including the screen name and the timers.
        try{
            loadLocationCityToScreen();
            loadLocationCountryToScreen();
            GAImplementation.setScreenName(this,"Settings");
            TimeTracker.start();
            AdHelper.startTimer(this,false);
        } catch (Exception e){
            LogHelper.e(TAG,e.toString());
        }
    }

    //*********************
    //      ONCLICK
    //*********************
    @OnClick(R.id.backClikToSettings) void onClick_backToOffersFL() {
        // Shared by the toolbar button and the system back key. A stored city id of zero or less
        // counts as no city, so the user cannot leave; the prompt's OK result is handled in
        // onActivityResult, which opens the city picker.
        if (SpHelper.getIdCityLocation(this) <= 0) {
            Intent dialog = new Intent(this, MyDialog.class);
            dialog.putExtra("dialogTitle",      getString(R.string.title_PleaseSelectCityPromt));
            dialog.putExtra("dialogBody",       getString(R.string.promt_zero_select_sity));
            dialog.putExtra("buttonTextCancel", "");
            dialog.putExtra("buttonTextOk",     getString(R.string.title_Select));
            dialog.putExtra("colorButtonTextCancel", getResources().getColor(R.color.btnKeepItMyDialog));
            dialog.putExtra("colorButtonTextOk", getResources().getColor(R.color.btnKeepItMyDialog));
            startActivityForResult(dialog, AppConstants.REQUEST_CODE_MY_DIALOG_INTENT);
        } else {
            if (idCityInStart != SpHelper.getIdCityLocation(this)) {
                Intent intent = new Intent(this, HomeActivity.class);
                // The city changed, so the task is cleared and HomeActivity starts as the only
                // screen, leaving no earlier screens behind it; with an unchanged city this screen
                // just finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Routed through the same check as the toolbar button, so the back key cannot leave
        // without a city. super is not called, so the default finish never runs on its own.
        onClick_backToOffersFL();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The select button of the no-city prompt opens the city selection.
        if (requestCode == AppConstants.REQUEST_CODE_MY_DIALOG_INTENT && resultCode == RESULT_OK) {
            onClick_changeLocation_RL();
        }
    }

    /**
     * Also reached from onActivityResult after the no-city prompt. It passes a From extra naming
     * this screen, and any exception is only printed.
     */
    @OnClick(R.id.cityLocation_RL) void onClick_changeLocation_RL() {
        try {
            GAImplementation.setScreenName(this,"Settings > City");
            Intent intent = new Intent(this, SelectCityActivity.class);
            intent.putExtra("From", "FromSettingsActivity");
            startActivity(intent);
        } catch ( Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.text_SettingNotifications) void onClick_text_SettingNotifications() {
        try {
            // Only the first tap of a burst schedules the reset 1200 ms later; later taps only
            // count. Example: five taps within 1200 ms bring the counter to 5, which is above 4,
            // so it returns to 0 and DebugActivity opens. Four taps then a pause leave it at 4
            // until the reset sets it to 0.
            if (countClickOnSetting == 0) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        countClickOnSetting = 0;
                    }
                }, 1200);
            }

            countClickOnSetting++;
            if (countClickOnSetting > 4) {
                countClickOnSetting = 0;
                startActivity(new Intent(this,DebugActivity.class));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the country picker; the new country shows through onResume when the user comes back.
     */
    @OnClick(R.id.countryLocation_RL) void onClick_countryLocation_RL(){
        try {
            GAImplementation.setScreenName(this,"Settings > Country");
            startActivity(new Intent(this,SelectCountryActivity.class));
        } catch ( Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_followed_notify) void onClick_btn_followed_notify(){
        // Followed-item notifications are gated: a free user gets the premium flow and the stored
        // value stays as it is; a registered user (who can still start a trial) gets the trial
        // screen.
        if (AppSettings.appStatusIsFreeUser() && AppSettings.appSatusIs_Registered()){
            Intent intent = new Intent(this, TrialActivity.class);
            intent.putExtra("From", AppConstants.FROM_SETTINGS_ACTIVITY);
            intent.putExtra("Source", "Custom_Notifications");
            startActivity(intent);
        } else if (AppSettings.appStatusIsFreeUser()){
            openPremiumPrompt();
        } else {
            // Only non-free users reach the toggle. It follows the same flip, store, redraw and
            // send sequence as the other two switches.
            followNotifyStatus = !followNotifyStatus;
            SpHelper.setFollowNotifyStatus(this, followNotifyStatus);
            updateNotifyBattons();
            RequestHelper.sendNotificationSettingsToAPI(this);
        }
    }

    @OnClick(R.id.filtersFollowedItemsPremium) void onClick_filtersFollowedItemsPremium(){
        // The check repeats the one in initUI, so a tap does nothing once the user is no longer
        // free.
        if (AppSettings.appStatusIsFreeUser()){
            openPremiumPrompt();
        }
    }

    @OnClick(R.id.btn_all_notif) void onClick_btn_all_notif(){
        // Ungated toggle: flip, store, redraw the icons, then push the notification settings
        // through RequestHelper. Example: with allNotifyStatus false, one tap stores true and
        // shows the on icon.
        allNotifyStatus = !allNotifyStatus;
        SpHelper.setAllNotifyStatus(this,allNotifyStatus);
        updateNotifyBattons();
        RequestHelper.sendNotificationSettingsToAPI(this);
    }

    @OnClick(R.id.btn_favorite_stores_notif) void onClick_btn_favorite_stores_notif() {
        // Same sequence as the all-notifications switch, applied to the favourite-stores setting.
        favoriteStoreStatus = !favoriteStoreStatus;
        SpHelper.setFavoriteStoreNotifyStatus(this, favoriteStoreStatus);
        updateNotifyBattons();
        RequestHelper.sendNotificationSettingsToAPI(this);
    }

    @OnClick(R.id.languageContainerRL) void onClick_languageContainerRL() {
        startActivity(new Intent(this, LanguageActivity.class));
    }





    //*********************
    //  UPDATE SCREEN
    //*********************
    private void loadLocationCityToScreen(){
        // Looks the stored city id up by the mCityLocationId field. With no match the label shows
        // the please-select text; otherwise the first match gives its Arabic or English name,
        // chosen by AppSettings.curentLanguageIsAr.
        int savedCityId = SpHelper.getIdCityLocation(this);
        RealmResults<CityLocationRealm> results = mRealm.where(CityLocationRealm.class).equalTo("mCityLocationId", savedCityId).findAll();
        if (results == null || results.isEmpty()) {
            currentLocation_TV.setText(getString(R.string.msg_PleaseSelect));
        } else {
            if (AppSettings.curentLanguageIsAr) {
                currentLocation_TV.setText(results.first().getName_ar());
            } else {
                currentLocation_TV.setText(results.first().getName_en());
            }
        }
    }




    private void loadLocationCountryToScreen(){
        // Same lookup as for the city but on the country's id field, with the id and English name
        // also written to the debug log.
        int savedCountryId = SpHelper.getIdCountryLocation(this);
        LogHelper.d(TAG, "savedCountryId = " + savedCountryId);
        RealmResults<CountryLocationRealm> results = mRealm.where(CountryLocationRealm.class).equalTo("id", savedCountryId).findAll();
        if (results == null || results.isEmpty()) {
        } else {
            if (AppSettings.curentLanguageIsAr) {
                currentCountry_TV.setText(results.first().getName_ar() );
            } else {
                currentCountry_TV.setText(results.first().getName_en() );
                LogHelper.d(TAG, "savedCountryName = " + results.first().getName_en());
            }
        }
    }


    /**
     * Chooses where a blocked premium feature leads. A billing issue opens the payment result
     * screen with result false. A trial whose email is not confirmed goes to email verification
     * when logged in, otherwise to login with the sign-up text shown. Every other case opens
     * PremiumPrompt at the tab given by tab_number.
     */
    private void openPremiumPrompt(){
        if (AppSettings.appSatusIs_Billing_issue()){
            Intent intent = new Intent(this, PaymentStatusResult.class);
            intent.putExtra("result", false);
            startActivity(intent);
        } else if (AppSettings.appStatusIs_TrialNotConfirmEmail()) {
            if (SpHelper.isUserLogined(this)){
                Intent intent = new Intent(this, VerifyEmailActivity.class);
                intent.putExtra("can_click_continue_to_savi_text", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("can_click_bask", true);
                intent.putExtra("show_sign_up_text", true);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, PremiumPrompt.class);
            intent.putExtra("tab_number", 3);
            startActivity(intent);
        }
    }
}
