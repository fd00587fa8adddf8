/*
 * Shows the user's account and subscription state and handles login, logout and subscription
 * restore from one screen. initUi reads the cached status from AppSettings to choose which
 * buttons, package label and start/end dates to show, then updateLoginButtons toggles the login or
 * logout links. Logout runs as a chain: a yes/no dialog returns through onActivityResult, then a
 * server logout, a favourites reset on success, a settings refresh, and finally a task-clearing
 * restart of HomeActivity. Restore asks Purchases for the active subscription, sends its dates to
 * the server, and on a 200 reply stores the new status, redraws the screen with initUi and asks
 * Purchases to restore purchases.
 */
package com.brimenex.savime.ui.navigationmore;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.HttpMetric;
import com.google.gson.JsonObject;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;
import com.brimenex.savime.R;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.model.eventbus.GlobalEvent;
import com.brimenex.savime.ui.LoginActivity;
import com.brimenex.savime.ui.SignUpActivity;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.subscription.SubscriptionActivity;
import com.brimenex.savime.ui.views.CustomDialogYesNo;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.Response;

public class AccountDetailsActivity extends BaseActivity {

    private static final int CONTENT_VIEW = R.layout.account_details_activity;
    private static final String TAG = AccountDetailsActivity.class.getName();

    @BindView(R.id.accessPackage_conteiner) RelativeLayout accessPackage_conteiner;
    @BindView(R.id.accessPackageText) TextView accessPackageText;
    @BindView(R.id.accessPackage) TextView accessPackage;
    @BindView(R.id.statusUserStartContainer) RelativeLayout statusUserStartContainer;
    @BindView(R.id.statusUserStart) TextView statusUserStart;
    @BindView(R.id.statusUserStartDate) TextView statusUserStartDate;
    @BindView(R.id.statusUserEndContainer) RelativeLayout statusUserEndContainer;
    @BindView(R.id.statusUserEnd) TextView statusUserEnd;
    @BindView(R.id.statusUserEndDate) TextView statusUserEndDate;
    @BindView(R.id.emailText) TextView emailText;
    @BindView(R.id.cancelSubscription) TextView cancelSubscription;
    @BindView(R.id.restoreSubscription) TextView restoreSubscription;
    @BindView(R.id.btn_Subscribe_Now) LinearLayout btn_Subscribe_Now;
    @BindView(R.id.userID_TV) TextView userID_TV;
    @BindView(R.id.premiumTrialProgresBar) ProgressBar premiumTrialProgresBar;
    @BindView(R.id.title_toolbar) TextView title_toolbar;
    @BindView(R.id.text_btn_next) TextView text_btn_next;

    /**
     * Holds this activity so the anonymous network callbacks can use it as a Context for
     * AppSettings, SpHelper and getString.
     */
    private Activity activity;
    /**
     * Created anew on every initUi call; both initUi and onResume use it to ask for the unread
     * support message count.
     */
    private SupportHelper mSupportHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any view work because initUi and the callbacks read it.
        activity = this;
        setContentView(CONTENT_VIEW);
        // Binding must happen after setContentView and before initUi, since initUi touches the
        // bound views at once.
        ButterKnife.bind(this);
        initUi();
    }

    /**
     * Reads only cached values from AppSettings, so it can be called again to redraw, which
     * sendDataToApi does after a successful restore.
     */
    private void initUi() {
        premiumTrialProgresBar.setVisibility(View.GONE);
        mSupportHelper = new SupportHelper(this,true);
        title_toolbar.setText(getString(R.string.text_Account_details));
        title_toolbar.setAllCaps(true);

        text_btn_next.setText(activity.getString(R.string.btn_Subscribe_Now));

        // A billing-issue status is shown the same as subscribed: the cancel link is offered and
        // restore and subscribe are hidden.
        if (AppSettings.appSatusIs_Subscribed() || AppSettings.appSatusIs_Billing_issue()) {
            cancelSubscription.setVisibility(View.VISIBLE);
            restoreSubscription.setVisibility(View.INVISIBLE);
            btn_Subscribe_Now.setVisibility(View.GONE);
            // Monthly is the default and stays the label if either date fails to parse.
            String mPack = getString(R.string.text_Monthly);
            String start = AppSettings.getStatusStart();
            String end = AppSettings.getStatusEnd();
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                Date startDate = inputFormat.parse(start);
                Date endDate = inputFormat.parse(end);
                // The absolute gap is used so the label does not depend on which stored date is
                // later.
                long difference = startDate.getTime() - endDate.getTime();
                if(difference < 0)
                    difference = -difference;
                // The division is on longs, so partial days are dropped before the float
                // conversion; a 365-day gap gives 31,536,000,000 / 86,400,000 = 365, while a
                // 30-day gap gives 30 and keeps the Monthly label.
                float daysBetween = (difference / (86400000));
                // a period longer than 300 days is treated as a yearly plan
                if ((int)daysBetween>300) {
                    mPack = getString(R.string.text_Yearly);
                }
            }catch (Exception e){
                LogHelper.e(TAG, e.toString());
            }
            accessPackageText.setText(mPack);
            statusUserStart.setText(getString(R.string.text_StartDate));
            statusUserEnd.setText(getString(R.string.text_NextRenewalDate));
        } else if (AppSettings.appSatusIs_Trial()) {
            cancelSubscription.setVisibility(View.INVISIBLE);
            restoreSubscription.setVisibility(View.VISIBLE);
            btn_Subscribe_Now.setVisibility(View.VISIBLE);
            accessPackageText.setText(getString(R.string.text_FreeTrial));
            statusUserStart.setText(getString(R.string.text_StartDate));
            statusUserEnd.setText(getString(R.string.text_EndDate));

        } else {
            cancelSubscription.setVisibility(View.INVISIBLE);
            restoreSubscription.setVisibility(View.VISIBLE);
            btn_Subscribe_Now.setVisibility(View.VISIBLE);
            statusUserStart.setText(getString(R.string.text_StartDate));
            statusUserEnd.setText(getString(R.string.text_EndDate));
            accessPackageText.setText(getString(R.string.text_free));
            statusUserEndContainer.setVisibility(View.GONE);
        }

        // The device UUID shown here is what onClick_userID_RL copies to the clipboard.
        userID_TV.setText(AppSettings.getDeviceUuid(this));

        if (mSupportHelper != null) {
            mSupportHelper.getCountUnreadMessage();
        }

        // Arabic dates are built by hand with a month name from Utilits, while other languages use
        // a UK-locale formatter.
        if (AppSettings.curentLanguageIsAr) {
            setStatusStartEndAr();
        } else {
            setStatusStartEndEn();
        }
        updateLoginButtons();
    }


    /**
     * Opens the login screen; onResume refreshes the login links when the user comes back.
     */
    @OnClick(R.id.loginText)
    void onClick_loginText() {
        final Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.singUpText)
    void onClick_singUpText() {
        final Intent intent = new Intent(this, SignUpActivity.class);
        startActivity(intent);
    }

    /**
     * Logout is not done here; a yes/no dialog opens and its result comes back through
     * onActivityResult under REQUEST_CODE_LOG_OUT.
     */
    @OnClick(R.id.logOutText)
    void onClick_logOutText() {
        final Intent intent = new Intent(this, CustomDialogYesNo.class);
        intent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_TITLE, getString(R.string.account_are_you_sure));
        intent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_BODY, getString(R.string.account_will_reset));
        intent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_POSITIVE_BUTTON_TEXT, getString(R.string.log_out_text));
        intent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_NEGATIVE_BUTTON_TEXT, getString(R.string.cancel));

        startActivityForResult(intent, AppConstants.REQUEST_CODE_LOG_OUT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dialog must return an Intent with its result; a result with no data is ignored even
        // if it is RESULT_OK, and logout does not start.
        if (data == null) {
            return;
        }
        if (requestCode == AppConstants.REQUEST_CODE_LOG_OUT && resultCode == RESULT_OK) {
            logOutAcc();
        }
    }

    /**
     * The progress bar is shown while the chain of requests runs; the chain ends by replacing the
     * task, so this screen never hides it again.
     */
    private void logOutAcc() {
        premiumTrialProgresBar.setVisibility(View.VISIBLE);
        service.userLogUot(AppSettings.getAndroidDeviseID(this), SpHelper.getUserEmail(this)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Response<JsonObject> response) {
                LogHelper.i(TAG, "userLogUot onResponse");
                // Favourites are reset only when the server answers; on failure the app still
                // refreshes settings and clears the user, so local favourites stay as they were.
                cleanFavoriteStore();
                updateSettingsData();
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "userLogUot onFailure: " + t.toString());
                updateSettingsData();
            }

        });
    }

    /**
     * Each stored sub-category is marked not favourite and flagged for syncing with the API, then
     * the home page is told to reload favourites.
     */
    private void cleanFavoriteStore() {
        try {
            // The query runs outside the transaction, and the live results are changed inside it.
            final RealmResults<RetailerSubCategoriesRealm> results = mRealm
                    .where(RetailerSubCategoriesRealm.class)
                    .findAll();
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if(!results.isEmpty()){
                        for(int i = 0; i < results.size(); i++){
                            RetailerSubCategoriesRealm p = results.get(i);
                            p.setIsFavorite(0);
                            p.setIsSyncWithApi(1);
                            mRealm.copyToRealmOrUpdate(p);
                        }
                    }
                }
            });
        }catch ( Exception e){
            LogHelper.e(TAG, e.toString());
        }
        // The reload flag is set even if the Realm update threw, so the home page still refreshes.
        SpHelper.setReloadFavoriteStoreOnHomePage(this, true);
    }

    private void updateSettingsData(){
        final HttpMetric metric = Utilits.getMetric("/api/settings/get", "GET");
        service.getSettingsByDeviceToken(AppSettings.getAndroidDeviseID(this)).enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                // The Firebase performance metric is closed on both outcomes so each request is
                // recorded once.
                Utilits.onMetricResponse(metric, response);
                try {
                    // Only a 200 with a body updates the status; any other reply leaves the cached
                    // status as it was but logout still finishes.
                    if (response != null && response.code() == 200 && response.body() != null) {
                        AppSettings.updateAppStatus(response.body(), activity);
                    }
                }catch (Exception e){
                    LogHelper.e(TAG, e.toString());
                }
                todoLogOutText();
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "getSettingsByDeviceToken onFailure: " + t.toString());
                Utilits.onMetricFailure(metric);
                todoLogOutText();
            }

        });
    }

    /**
     * Final logout step, reached from both settings callbacks whatever their outcome.
     */
    private void todoLogOutText() {
        SpHelper.clearUserData(activity);
        // Posted before restarting so any listener on the home page reloads its followed items.
        EventBus.getDefault().post(new GlobalEvent(-1, "event_bus_reload_follow_items_in_home_page"));

        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TASK with NEW_TASK removes this screen and the rest of the back stack, so
        // HomeActivity becomes the only activity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void updateLoginButtons() {

        // Logged in shows the email in parentheses and only the logout link; logged out shows
        // login, slash and sign-up and hides logout.
        if (SpHelper.isUserLogined(this)) {
            findViewById(R.id.singUpText).setVisibility(View.GONE);
            findViewById(R.id.textSlash).setVisibility(View.GONE);
            findViewById(R.id.loginText).setVisibility(View.GONE);

            final String emailString = String.format("(%s)", SpHelper.getUserEmail(this));
            emailText.setText(emailString);

            findViewById(R.id.logOutText).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.singUpText).setVisibility(View.VISIBLE);
            findViewById(R.id.textSlash).setVisibility(View.VISIBLE);
            findViewById(R.id.loginText).setVisibility(View.VISIBLE);

            findViewById(R.id.logOutText).setVisibility(View.GONE);
        }
    }

    /**
     * Each date has its own try block, so a bad or missing start date does not stop the end date
     * from being shown; a date that fails to parse leaves its view unchanged.
     */
    private void setStatusStartEndEn(){

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        // Prints the day without a leading zero, the full English month name and the four-digit
        // year, for example "5 March" followed by the year.
        SimpleDateFormat outputFormat = new SimpleDateFormat("d MMMM yyyy", Locale.UK);
        Date date;
        String str;
        try {
            date = inputFormat.parse(AppSettings.getStatusStart());
            str = outputFormat.format(date);
            statusUserStartDate.setText(str);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }


        try {
            date = inputFormat.parse(AppSettings.getStatusEnd());
            str = outputFormat.format(date);
            statusUserEndDate.setText(str);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Parsing and Calendar both use the device's default time zone, so the day, month and year
     * read back match the stored text.
     */
    private void setStatusStartEndAr(){

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        Date date;
        try {
            date = inputFormat.parse(AppSettings.getStatusStart());

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, so January reaches Utilits.getArMonth as 0.
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            String str = day + " " + Utilits.getArMonth(month) + " " + year;
            statusUserStartDate.setText(str);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        try {
            date = inputFormat.parse(AppSettings.getStatusEnd());

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            String str = day + " " + Utilits.getArMonth(month) + " " + year;
            statusUserEndDate.setText(str);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Runs after onCreate and on every return to this screen, so the login links follow any login
     * or sign-up done in the screens it opened.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mSupportHelper != null) {
            mSupportHelper.getCountUnreadMessage();
        }
        // Only subscribed and trial users set an analytics screen name; billing-issue and free
        // users set none.
        if (AppSettings.appSatusIs_Subscribed()) {
            GAImplementation.setScreenName(activity, "Premium Status");
        } else if (AppSettings.appSatusIs_Trial()) {
            GAImplementation.setScreenName(activity, "Trial Status");
        }
        updateLoginButtons();
    }

    @OnClick(R.id.backToOffersFL)
    void onClick_backToOffersFL() {
        finish();
    }

    @OnClick(R.id.userID_RL)
    void onClick_userID_RL() {
        try {
            // A null check on the view and its text guards the copy; the toast is shown even when
            // the clipboard service is unavailable.
            if (userID_TV != null && userID_TV.getText() != null) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("User ID", userID_TV.getText().toString());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(this, getString(R.string.text_Copied), Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Restore has three steps: read the active subscription from Purchases, send its dates to the
     * server, then ask Purchases to restore purchases once the server accepts.
     */
    @OnClick(R.id.restoreSubscription)
    void onClick_restoreSubscription() {
        premiumTrialProgresBar.setVisibility(View.VISIBLE);
        Purchases.getSharedInstance().getPurchaserInfo(new ReceivePurchaserInfoListener() {

            @Override
            public void onReceived(@NonNull PurchaserInfo purchaserInfo) {

                // Dates are written in the server's "yyyy-MM-dd HH:mm:ss" layout in a fixed time
                // zone rather than the device's, so the stored text does not depend on where the
                // phone is.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.UK);
                dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));

                String startSubscription;
                String endSubscription;
                String productIdentifier;

                // The yearly product is checked first, so if both products are active the yearly
                // dates are sent.
                if (purchaserInfo.getActiveSubscriptions().contains("yearly_ksa_59.99")) {
                    productIdentifier = "yearly_ksa_59.99";
                    final Date yearly_purchaseDate = purchaserInfo.getPurchaseDateForSku(productIdentifier);
                     startSubscription = dateFormat.format(yearly_purchaseDate);
                    final Date yearly_expirationDate = purchaserInfo.getExpirationDateForSku(productIdentifier);
                     endSubscription = dateFormat.format(yearly_expirationDate);
                    sendDataToApi(startSubscription, endSubscription);
                } else if (purchaserInfo.getActiveSubscriptions().contains("monthly_ksa_7.99")) {
                    productIdentifier = "monthly_ksa_7.99";
                    final Date monthly_purchaseDate = purchaserInfo.getPurchaseDateForSku(productIdentifier);
                     startSubscription = dateFormat.format(monthly_purchaseDate);
                    final Date monthly_expirationDate = purchaserInfo.getExpirationDateForSku(productIdentifier);
                     endSubscription = dateFormat.format(monthly_expirationDate);
                    sendDataToApi(startSubscription, endSubscription);
                } else {
                    restoreFalse();
                }
            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                restoreFalse();
            }
        });

    }

    /**
     * Reports the restored subscription to the server as subscribed, with the formatted start and
     * end dates; the server's reply becomes the new cached status.
     */
    private void sendDataToApi(String startSubscription, String endSubscription) {
        LogHelper.d(TAG, "startSubscription: " + startSubscription);
        LogHelper.d(TAG, "endSubscription: " + endSubscription);

        service.subscription_start(AppSettings.getAndroidDeviseID(this),
                AppSettings.getDeviceUuid(this),
                AppConstants.WorkType.subscribed,
                "App - subscription start (restore button), call from android app",
                startSubscription,
                endSubscription)
                .enqueue(new Callback<SettingsModel>() {
                    @Override
                    public void onResponse(Response<SettingsModel> response) {
                        try {
                            if (response != null && response.code() == 200 && response.body() != null) {
                                AppSettings.updateAppStatus(response.body(), getApplicationContext());

                                // initUi runs again so the screen switches to the subscribed
                                // layout using the status just stored.
                                initUi();
                                Toast.makeText(getApplicationContext(), getString(R.string.text_Subscription_restored), Toast.LENGTH_SHORT).show();
                                // Purchases is asked to restore only after the server has accepted
                                // the subscription; its result is only logged.
                                restorePurchases();
                            }
                        }catch (Exception e){
                            LogHelper.e(TAG, e.toString());
                        }
                        // Runs for any server reply, including non-200 ones, which hide the
                        // spinner without any toast.
                        premiumTrialProgresBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failed to forward the purchase
                        LogHelper.e(TAG, "postTrial subscription_start: " + t.toString());
                        // A network failure is shown with the same not-found message used when no
                        // subscription is active.
                        restoreFalse();
                    }
                });
    }

    private void restorePurchases() {
        Purchases.getSharedInstance().restorePurchases(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(@NonNull PurchaserInfo purchaserInfo) {
                LogHelper.d(TAG, "restorePurchases onReceived");
            }

            @Override
            public void onError(@NonNull PurchasesError error) {

            }
        });
    }

    /**
     * Shared end point for failed restores: tells the user and hides the spinner the restore
     * started.
     */
    private void restoreFalse(){
        Toast.makeText(this, getString(R.string.text_Not_find_active_subscription), Toast.LENGTH_SHORT).show();
        premiumTrialProgresBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.cancelSubscription)
    void onClick_cancelSubscription() {
        // Opens the store's subscription management page; the catch covers devices where no app
        // can handle the link.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/account/subscriptions?package=com.brimenex.savime"));
            startActivity(i);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    @OnClick(R.id.btn_Subscribe_Now)
    void onClick_btn_Subscribe_Now() {
        Intent intent = new Intent(AccountDetailsActivity.this, SubscriptionActivity.class);
        // The "From" extra tells SubscriptionActivity which screen opened it.
        intent.putExtra("From","PremiumTrialMenuPage");
        startActivity(intent);
    }

}
