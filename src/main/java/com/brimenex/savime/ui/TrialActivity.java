/*
 * Offers the user a free trial and starts it on the server when they qualify. On create it reads
 * the "From" and "Source" extras, binds the views and fires an asynchronous request that stores
 * the server's date-time in serverDateTime. Tapping next checks three things in turn: registered
 * app status, then login, then a verified email. A user who is not logged in is sent to a yes/no
 * dialog, and a positive result opens SignUpActivity. A verified user gets a trial start and end
 * computed and posted, and moves to HomeActivity once the server reports trial status.
 */
package com.brimenex.savime.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.LocationCityCountry;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.views.CustomDialogYesNo;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.RequestHelper;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit.Callback;
import retrofit.Response;

public class TrialActivity extends BaseActivity{

    private static final String TAG = TrialActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.trial_activity;
    private Activity activity;
    /**
     * Written only by getServerDateTime's callback and read when the trial is posted. It stays
     * null if that request failed or has not returned yet, and setUserTrialPeriod then fills it
     * with device time.
     */
    private String serverDateTime;
    /**
     * Stays empty unless the "From" extra is present. initUI and onResume compare it
     * case-insensitively with "FromSettingsActivity" to pick the close icon's visibility and the
     * analytics screen name.
     */
    private String openFrom = "";

    @BindView(R.id.btn_next) LinearLayout btn_next;
    @BindView(R.id.ic_clouce_subscription) ImageView ic_clouce_subscription;

    @BindView(R.id.tada_image) ImageView tada_image;
    @BindView(R.id.text_StartFreeTrial) TextView text_StartFreeTrial;

    @Override
    protected void onCreate(
            @Nullable
                    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initUI, which depends on openFrom.
        if(getIntent().hasExtra("From")) {
            openFrom  = getIntent().getStringExtra("From");
        }
        setContentView(CONTENT_VIEW);
        activity = this;
        // Must follow setContentView so the bound views exist, and precede initUI, which uses
        // them.
        ButterKnife.bind(this);
        initUI();
        RequestHelper.updateEmailVerifyStatus(this);
        sendFBEvents();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initUI() {
        getServerDateTime();

        if(openFrom.equalsIgnoreCase("FromSettingsActivity")){
            ic_clouce_subscription.setVisibility(View.VISIBLE);
        }
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        //building text:
        //free text:
        df.applyPattern("#,###");
        // The full trial day count from SpHelper fills the placeholder in the format string.
        text_StartFreeTrial.setText(String.format(getString(R.string.trial_start_free_trial2),  SpHelper.getTrialDaysCountFull(this) ));

        //interface:
        btn_next.post(new Runnable() {
            @Override
            public void run() {
                setTadaHeight(btn_next.getHeight());
            }
        });
    }

    private void setTadaHeight(int height){
        try {
            // For example, a 60 px tall button makes the image 120 px tall.
            tada_image.getLayoutParams().height =  height*2;
            tada_image.requestLayout();
        } catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Only starts the request; the result arrives later on the callback. A failed or non-200
     * response leaves serverDateTime untouched.
     */
    private void getServerDateTime() {
        final String currentPath = "/api/server-date-time";
        final String currentMethod = "GET";
        final HttpMetric metric = Utilits.getMetric(currentPath, currentMethod);
        service.getServerDateTime().enqueue(new Callback<LocationCityCountry>() {
            @Override
            public void onResponse(Response<LocationCityCountry> response) {
                // The metric is closed before any checks, so every response is counted whatever
                // its code.
                Utilits.onMetricResponse(metric, response);
                if (response != null) {
                    try {
                        if (response.code() == 200 && response.body() != null) {
                            LocationCityCountry loc = response.body();
                            // Any exception here, such as a missing nested date-time object, is
                            // caught and logged, leaving serverDateTime unchanged.
                            serverDateTime = loc.getServer_DateTime().getServer_date_time();
                        }
                    } catch (Exception e) {
                        LogHelper.e(TAG,  e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Utilits.onMetricFailure(metric);

                LogHelper.e(TAG, "getServerDateTime onFailure: " + t.toString());
            }
        });
    }


    private void setUserTrialPeriod() {
        // One pattern both formats the fallback and parses the server value. A server string in
        // another shape makes parse throw, so start_date keeps device time while serverDateTime is
        // still sent as received.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        Date start_date = Calendar.getInstance().getTime();
        if(serverDateTime == null){
            serverDateTime = dateFormat.format(start_date);
        }
        try {
            start_date = dateFormat.parse(serverDateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start_date);
        // The end keeps the start's time of day and rolls into the next month or year as needed;
        // for example, 23:00 plus 14 days is 23:00 fourteen days later.
        calendar.add(Calendar.DAY_OF_MONTH, SpHelper.getTrialDaysCountFullInt(activity));
        calendar.getTime();
        String end_date = dateFormat.format(calendar.getTime());

        final String currentPath = "/api/settings/trial";
        final String currentMethod = "POST";
        final HttpMetric metric = Utilits.getMetric(currentPath, currentMethod);
        // The start string is sent exactly as held in serverDateTime, not re-formatted from
        // start_date.
        service.postTrial(
                AppSettings.getAndroidDeviseID(this),
                AppSettings.getDeviceUuid(this),
                AppConstants.WorkType.trial,
                "App - trial_start",
                serverDateTime,
                end_date)
        .enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                Utilits.onMetricResponse(metric, response);
                if (response != null) {
                    try {
                        if (response.code() == 200 && response.body() != null) {
                            SettingsModel info = response.body();
                            // The stored app status is refreshed from the response before the
                            // trial check below reads it.
                            AppSettings.updateAppStatus(info, activity);

                            // Navigation and the Trial_start events happen only when the updated
                            // status is trial. Any other status leaves the user on this screen
                            // with no message.
                            if (AppSettings.appSatusIs_Trial()) {
                                startActivityUserHasTrial();
                                Analytics.postEvent("Trial_start", "Main", "");
                                SupportHelper.sendEvent(activity, "Trial_start");
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.e(TAG,  e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "postTrial onFailure: " + t.toString());

                Utilits.onMetricFailure(metric);
            }
        });
    }


    private void startActivityUserHasTrial(){

        Intent i = new Intent(this, HomeActivity.class);
        // Clearing the task means back from HomeActivity cannot return to this trial screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early whenever no data Intent comes back, even with RESULT_OK, so the dialog
        // must return one for sign-up to open.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case AppConstants.REQUEST_CODE_TRIAL_NEED_ACCOUNT: {
                if (resultCode == Activity.RESULT_OK) {
                    // Sign-up is opened without finishing this screen, so it stays underneath in
                    // the back stack.
                    Intent intent_sign_up_verify = new Intent(this, SignUpActivity.class);
                    intent_sign_up_verify.putExtra("can_click_bask_maybe_later", true);
                    startActivity(intent_sign_up_verify);
                }
            }
            break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_next) void onClick_btn_next(){

        // A user who is not registered only sees a toast with the current status, and nothing is
        // sent.
        if (AppSettings.appSatusIs_Registered()) {
            if (!SpHelper.isUserLogined(this)) {
                Intent cusDialogYN = new Intent(this, CustomDialogYesNo.class);
                cusDialogYN.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_TITLE, getString(R.string.trial_dialog_you_need_account));
                cusDialogYN.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_BODY, getString(R.string.trial_dialog_create_account));
                cusDialogYN.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_POSITIVE_BUTTON_TEXT, getString(R.string.sing_up));
                cusDialogYN.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_NEGATIVE_BUTTON_TEXT, getString(R.string.trial_dialog_later));
                startActivityForResult(cusDialogYN, AppConstants.REQUEST_CODE_TRIAL_NEED_ACCOUNT);
            } else {
                // Uses the stored verification flag; the refresh started in onCreate may not have
                // returned yet.
                if (SpHelper.emailIsVerify(activity)) {
                    setUserTrialPeriod();
                } else {
                    Toast.makeText(this, "Please verify your email", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(this, "User must be Registered! current status: " + AppSettings.getAppStatus(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, so returning from the dialog or sign-up logs the screen again.
        if(openFrom.equalsIgnoreCase("FromSettingsActivity")){
            GAImplementation.setScreenName(this, "Free Trial Switch");
        } else {
            GAImplementation.setScreenName(this, "Free Trial New");
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ic_clouce_subscription)
    void onClick_ic_clouce_subscription(){
        // The close icon, shown only when opened from settings, goes through onBackPressed, while
        // "maybe later" below finishes directly.
        onBackPressed();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.maybe_later_text)
    void onClick_maybe_later_text(){
        finish();
    }


    private void sendFBEvents(){
        // An event is posted only when the "Source" extra exists and is non-empty, and its value
        // becomes the event value.
        if (getIntent().hasExtra("Source")) {
            String source = getIntent().getStringExtra("Source");
            if (!source.isEmpty()) {
                Analytics.postEvent("Trial_lead", "Source", getIntent().getStringExtra("Source"));
            }
        }
    }
}
