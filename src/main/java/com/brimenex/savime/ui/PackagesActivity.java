/*
 * Plan picker shown when a trial has ended. Tapping the free or premium card restyles both cards
 * and sets isPaymentPlanSelected, and the start button either opens SubscriptionActivity or starts
 * the free plan. The free plan flow is strictly ordered: fetch the server time, compute a finish
 * date 365 days later, post both to the backend, store the returned settings, then open
 * HomeActivity as a new task. The screen also shows a support message-centre entry whose icon and
 * text depend on the unread message count.
 */
package com.brimenex.savime.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.LocationCityCountry;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.subscription.SubscriptionActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Packages activity class.
 * <p>
 * Update ui on activity.
 * Process UI events.
 */

public class PackagesActivity extends BaseActivity {

    private static final String TAG = PackagesActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.packages_activity;
    /**
     * Empty until getServerDateTime gets a usable reply. While empty, startFreePlan measures from
     * the device clock and sends an empty start time.
     */
    private String serverDateTime = "";
    /**
     * Created in initUI; updateApptentiveText and the message-centre listener use it, so neither
     * may run before initUI.
     */
    private SupportHelper mSupportHelper;
    /**
     * Set only by the two plan-card handlers and read by onClick_btn_StartSaving; false means the
     * free plan path.
     */
    private boolean isPaymentPlanSelected = false;

    @BindView(R.id.menuItemIV)
    ImageView menuItemIV;
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.packagesLimitedProductsText)
    TextView packagesLimitedProductsText;
    @BindView(R.id.apptentive_has_msg)
    AppCompatImageView apptentive_has_msg;
    @BindView(R.id.apptentive_no_msg)
    AppCompatImageView apptentive_no_msg;
    @BindView(R.id.text_for_apptentive_message_2)
    TextView text_for_apptentive_message_2;
    @BindView(R.id.freePlanBtn)
    RelativeLayout freePlanBtn;
    @BindView(R.id.premiumPlanBtn)
    AppCompatImageView premiumPlanBtn;
    @BindView(R.id.selectPlanBtn)
    TextView selectPlanBtn;
    @BindView(R.id.titleMessage)
    TextView titleMessage;
    @BindView(R.id.loadProgressBar)
    ProgressBar loadProgressBar;




    /**
     * onClick_freePlanBtn is called directly to preselect the free card, unless the app is already
     * on the free plan, in which case the layout keeps its default look.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        ButterKnife.bind(this);

        initUI();
        onClick_freePlanBtn();
    }

    private void initUI() {
        title_toolbar.setText(getString(R.string.packages));
        title_toolbar.setAllCaps(true);
        // The trial length from SpHelper fills the format placeholder in the title text.
        titleMessage.setText(String.format(getString(R.string.text_Your30DayFreeTrialHasEnded), SpHelper.getTrialDaysCountFull(this)));

        // Only the presence of the extra matters, not its value; the menu icon is hidden but still
        // takes up space.
        if (getIntent().hasExtra("not_can_click_bask")) {
            menuItemIV.setVisibility(View.INVISIBLE);
        }

        // SUPPORT HELPER:
        mSupportHelper = new SupportHelper(this, false);
        updateApptentiveText();

        // apptentive_center:
        View.OnClickListener mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSupportHelper.onClickMessageCenterButton();
            }
        };
        apptentive_no_msg.setOnClickListener(mClickListener);
        apptentive_has_msg.setOnClickListener(mClickListener);
        text_for_apptentive_message_2.setOnClickListener(mClickListener);

        packagesLimitedProductsText.setText(String.format(getString(R.string.packages_limited_products), SpHelper.getCompareUnlockedLimit(this)));

    }

    /**
     * Runs only from the callbacks of getServerDateTime, after serverDateTime has been set or left
     * empty. The spinner is shown here and hidden in both network callbacks.
     */
    private void startFreePlan() {
        loadProgressBar.setVisibility(View.VISIBLE);
        // Locale.UK pins the digits and separators of the date text; the time zone is the device
        // default for both parsing and formatting.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        String finish_date = "";
        try {
            Date currentDate = Calendar.getInstance().getTime();
            // If the server string does not match the pattern, parse throws and finish_date stays
            // empty, yet the request below is still sent.
            if (!serverDateTime.isEmpty()) {
                currentDate = formatter.parse(serverDateTime);
            }
            // free plan lasts 365 days
            long futureDate = currentDate.getTime() + 31536000000L;
            // 31536000000 ms is 365 × 86,400,000, so a start at 10:00:00 ends at 10:00:00 exactly
            // 365 days later.
            finish_date = formatter.format(new Date(futureDate));
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        // The start time sent is the raw serverDateTime, which may be empty, while the finish date
        // may come from the device clock.
        Call<SettingsModel> call = service.postFreePlanStart(AppSettings.getAndroidDeviseID(this), AppSettings.getDeviceUuid(this),
                "App - free_plan_start", serverDateTime, finish_date);
        call.enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                loadProgressBar.setVisibility(View.GONE);
                try {
                    // Only a 200 reply with a body activates the plan; any other reply just hides
                    // the spinner, with no message to the user.
                    if (response != null && response.code() == 200 && response.body() != null) {
                        SettingsModel settingsModel = response.body();
                        // Settings are stored before HomeActivity starts, so the new task sees the
                        // updated app status.
                        AppSettings.updateAppStatus(settingsModel, getApplicationContext());

                        activateFreePlanSuccess();

                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                loadProgressBar.setVisibility(View.GONE);
                Log.e(TAG, "postTrial subscription_start: " + t.toString());
                // Only transport failures show this toast.
                showToast(getString(R.string.text_something_went_wrong));

            }
        });
    }

    /**
     * Both callbacks continue to startFreePlan, so the free plan starts even when the server time
     * cannot be fetched.
     */
    private void getServerDateTime() {
        Call<LocationCityCountry> call = service.getServerDateTime();
        call.enqueue(new Callback<LocationCityCountry>() {
            @Override
            public void onResponse(Response<LocationCityCountry> response) {
                try {
                    if (response != null && response.code() == 200 && response.body() != null) {
                        LocationCityCountry locationCityCountry = response.body();
                        // A missing nested object throws here; the catch keeps serverDateTime
                        // unchanged and the flow continues.
                        serverDateTime = locationCityCountry.getServer_DateTime().getServer_date_time();
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }

                startFreePlan();
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "getServerDateTime onFailure: " + t.toString());
                startFreePlan();
            }
        });
    }

    private void activateFreePlanSuccess() {
       Analytics.postEvent("Free_plan", "Main", "");
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes this and every other activity in the task, so
        // HomeActivity becomes the root and back cannot return to the picker.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void showToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.show();
    }

    @OnClick(R.id.freePlanBtn)
    void onClick_freePlanBtn() {
        // When the app is already on the free plan, the tap changes nothing, and
        // isPaymentPlanSelected keeps whatever the premium card last set.
        if (AppSettings.appSatusIs_FreePlan()) {
            return;
        }

        freePlanBtn.setBackgroundResource(R.drawable.ic_background_free_on);
        premiumPlanBtn.setImageResource(R.drawable.ic_background_premium_off);
        packagesLimitedProductsText.setTextColor(getResources().getColor(R.color.colorGreen));

        selectPlanBtn.setText(R.string.packages_continue_as_free);

        isPaymentPlanSelected = false;
    }


    @OnClick(R.id.premiumPlanBtn)
    void onClick_premiumPlanBtn() {
        freePlanBtn.setBackgroundResource(R.drawable.ic_background_free_off);
        premiumPlanBtn.setImageResource(R.drawable.ic_background_premium_on);
        packagesLimitedProductsText.setTextColor(getResources().getColor(R.color.colorTextPackage));

        selectPlanBtn.setText(R.string.packages_choose_payment_plan);

        isPaymentPlanSelected = true;
    }

    @OnClick(R.id.btn_StartSaving)
    void onClick_btn_StartSaving() {
        // Premium goes to the subscription screen without any request here; free starts the
        // server-time and start-plan chain.
        if (isPaymentPlanSelected) {
            Intent intent = new Intent(this, SubscriptionActivity.class);
            startActivity(intent);
        } else {    // freePlan selected:
            getServerDateTime();
        }
    }

    private void updateApptentiveText() {
        int apptentiveUnreadMessageInt = mSupportHelper.getCountUnreadMessageInt();

        // Any positive unread count shows the has-message icon and text; zero or negative shows
        // the help prompt.
        if (apptentiveUnreadMessageInt > 0) {
            apptentive_has_msg.setVisibility(View.VISIBLE);
            apptentive_no_msg.setVisibility(View.GONE);
            text_for_apptentive_message_2.setText(getString(R.string.text_YouHaveNewMessage));
        } else {
            apptentive_has_msg.setVisibility(View.GONE);
            apptentive_no_msg.setVisibility(View.VISIBLE);
            text_for_apptentive_message_2.setText(getString(R.string.text_NeedHelpContactUs));
        }
    }

    @OnClick(R.id.backClickBtn)
    void onClick_backClickBtn() {
        finish();
    }
}
