/*
 * Presents the subscription plan picker: the user picks the monthly or yearly product, buys it
 * through the Purchases library, and the outcome goes to the app backend and then to a result
 * screen. A purchase completion arrives either through onCompleted or through an EventBus
 * GlobalEvent. Both paths set curentPurchaserInfo and call startWaitListener, which guards one
 * postToApi call; postToApi then calls startNext, which is guarded so the result screen opens at
 * most once per attempt. onClick_btn_next clears those three flags before each attempt. The
 * restore buttons take a separate path: read the active subscriptions, send their dates to the
 * backend, then open the home screen. onResume refreshes serverDateTime, which postToApi sends as
 * the start date when it is present.
 */
package com.brimenex.savime.ui.subscription;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.perf.metrics.HttpMetric;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.GetSkusResponseListener;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;
import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.LocationCityCountry;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.model.eventbus.GlobalEvent;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Implements MakePurchaseListener so that makePurchase reports back to onCompleted or onError
 * here. Implements ReceivePurchaserInfoListener for the getPurchaserInfo call made in initUi,
 * whose result is only logged.
 */
public class SubscriptionActivity extends BaseActivity implements MakePurchaseListener, ReceivePurchaserInfoListener {

    private final static String TAG = SubscriptionActivity.class.getName();

    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.text_AMonthlyAmount)
    TextView text_AMonthlyAmount;

    @BindView(R.id.monthlyContainer)
    ImageView monthlyContainer;
    @BindView(R.id.yearlyContainer)
    ImageView yearlyContainer;

    @BindView(R.id.btn_AutomaticRenewal)
    TextView btn_AutomaticRenewal;

    @BindView(R.id.text_RestoreSubscription)
    TextView text_RestoreSubscription;

    @BindView(R.id.subscriptionActivityProgressBar)
    ProgressBar subscriptionActivityProgressBar;

    @BindView(R.id.help_restore_conteiner1)
    RelativeLayout help_restore_conteiner1;
    @BindView(R.id.help_restore_conteiner2)
    LinearLayout help_restore_conteiner2;

    @BindView(R.id.text_for_apptentive_message_2)
    TextView text_for_apptentive_message_2;
    @BindView(R.id.text_for_apptentive_message_2_2)
    TextView text_for_apptentive_message_2_2;

    /**
     * Set by startWaitListener so that a second completion signal does not post to the backend
     * twice. onClick_btn_next clears it, and doThis also clears it right before its own
     * startWaitListener call, so an event-bus completion always posts.
     */
    private boolean isStartListener;// защита входа обект уже использует этот обработчик
    /**
     * Sent as the "result" extra to PaymentStatusResult. It is false from the start of an attempt
     * until a completion handler sets it.
     */
    private boolean isPaymentSuccessful;
    /**
     * SKU of the selected plan. It defaults to yearly, matching the selection made in onCreate. It
     * picks which SkuDetails gets bought and whose expiration date postToApi reads.
     */
    private String actualSubscription = "yearly_ksa_59.99";
    /**
     * Makes startNext open the result screen only once until onClick_btn_next clears it.
     */
    private boolean isShowStartNext;
    /**
     * Filled by getServerDateTime on every onResume. If it is still null when postToApi runs, the
     * device clock is used instead.
     */
    private String serverDateTime;
    /**
     * Same object as this. It is kept for the makePurchase Activity argument and for the context
     * used inside callbacks.
     */
    private Activity activity;
    /**
     * Must be non-null before postToApi runs. It is set by onCompleted or by doThis, and doThis
     * returns early when the value it reads is null.
     */
    private PurchaserInfo curentPurchaserInfo;
    private SupportHelper mSupportHelper;
    private ImageView apptentive_has_msg;
    private ImageView apptentive_has_msg2;
    private ImageView apptentive_no_msg;
    private ImageView apptentive_no_msg2;
    private LinearLayout text_for_apptentive_message_2LL;
    private LinearLayout text_for_apptentive_message_2LL_2;


    private static final int CONTENT_VIEW = R.layout.subscription_plans_activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind looks up the annotated views. initUi
        // and the findViewById calls use those views, so they come after both.
        setContentView(CONTENT_VIEW);
        activity = this;
        ButterKnife.bind(this);

        apptentive_no_msg = findViewById(R.id.apptentive_no_msg);
        apptentive_no_msg2 = findViewById(R.id.apptentive_no_msg2);
        apptentive_has_msg = findViewById(R.id.apptentive_has_msg);
        apptentive_has_msg2 = findViewById(R.id.apptentive_has_msg2);
        text_for_apptentive_message_2LL = findViewById(R.id.text_for_apptentive_message_2LL);
        text_for_apptentive_message_2LL_2 = findViewById(R.id.text_for_apptentive_message_2LL_2);

        initUi();

        // If registration throws, the error is logged and the screen keeps working without bus
        // events. onDestroy still unregisters without a check.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        // Running the yearly click handler sets both the highlighted image and actualSubscription,
        // so the visual state and the SKU start out in agreement.
        onClick_yearlyContainer();// по умолчанию выбран годовой план

        // Runs after 300 ms so the views have been laid out and getLocationOnScreen returns their
        // drawn positions. It then reveals exactly one of the two help bars.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {

                int[] location1 = new int[2];
                text_RestoreSubscription.getLocationOnScreen(location1);
                int topRestore = location1[1];
                int[] location2 = new int[2];
                btn_AutomaticRenewal.getLocationOnScreen(location2);
                int topAuto = location2[1];
                // Vertical gap between the renewal button and the restore text. For example, tops
                // of 1500 and 1560 give 60; if dpToPx(20) returns 60, the gap passes and
                // container1 is shown. A gap of 40 or a negative gap shows container2.
                int difference = topAuto - topRestore;
                if (difference > 0 && difference >= Utilits.dpToPx(20)) {
                    help_restore_conteiner1.setVisibility(View.VISIBLE);
                } else {
                    help_restore_conteiner2.setVisibility(View.VISIBLE);
                }
            }
        }, 300);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Configures the shared Purchases instance. Every later getSharedInstance call in this class
     * depends on this having run first.
     */
    private void initUi() {

        // You need to tell the Purchases library which API key to use.
        Purchases.configure(this, "YOUR_REVENUECAT_API_KEY", AppSettings.getDeviceUuid(this));

        Purchases.getSharedInstance().setAllowSharingPlayStoreAccount(true);

        // Passes this activity as the listener, so the result only reaches the logging onReceived
        // and onError at the end of the class.
        Purchases.getSharedInstance().getPurchaserInfo(this);

        title_toolbar.setText(getString(R.string.subscriptions_payment_plans));
        title_toolbar.setAllCaps(true);

        // Parses the HTML string resource and swaps its links for in-app handlers, so they open
        // the policy screen instead of a browser.
        setTextViewHTML(text_AMonthlyAmount, getString(R.string.text_AMonthlyAmount));

/////////// Apptentive -----------------------------------------------------------------------------------------------------
        mSupportHelper = new SupportHelper(this, false);
        // Sets the initial help-bar state. onResume calls it again so the unread count stays
        // current after returning from the message screen.
        updateApptentiveText();
        View.OnClickListener listenerApptentive = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSupportHelper.onClickMessageCenterButton();
            }
        };
        apptentive_no_msg.setOnClickListener(listenerApptentive);
        apptentive_no_msg2.setOnClickListener(listenerApptentive);
        apptentive_has_msg.setOnClickListener(listenerApptentive);
        apptentive_has_msg2.setOnClickListener(listenerApptentive);
        text_for_apptentive_message_2LL_2.setOnClickListener(listenerApptentive);
        text_for_apptentive_message_2LL.setOnClickListener(listenerApptentive);

/////////// Apptentive -----------------------------------------------------------------------------------------------------

        // Скрыты, пока в onCreate не выбран один из контейнеров по положению кнопок
        help_restore_conteiner1.setVisibility(View.INVISIBLE);
        help_restore_conteiner2.setVisibility(View.INVISIBLE);
    }

    //// Apptentive START
    private void updateApptentiveText() {
        // Both help bars are updated because which one is visible is only decided later, by the
        // delayed check in onCreate. An unread count above zero shows the "has message" icons and
        // text; zero or less shows the other set.
        if (mSupportHelper.getCountUnreadMessageInt() > 0) {
            apptentive_has_msg.setVisibility(View.VISIBLE);
            apptentive_has_msg2.setVisibility(View.VISIBLE);
            apptentive_no_msg2.setVisibility(View.GONE);
            apptentive_no_msg.setVisibility(View.GONE);
            text_for_apptentive_message_2.setText(getString(R.string.text_YouHaveNewMessage));
            text_for_apptentive_message_2_2.setText(getString(R.string.text_YouHaveNewMessage));
        } else {
            apptentive_has_msg.setVisibility(View.GONE);
            apptentive_has_msg2.setVisibility(View.GONE);
            apptentive_no_msg2.setVisibility(View.VISIBLE);
            apptentive_no_msg.setVisibility(View.VISIBLE);
            text_for_apptentive_message_2.setText(getString(R.string.text_NeedHelpContactUs));
            text_for_apptentive_message_2_2.setText(getString(R.string.text_NeedHelpContactUs));
        }
    }
    //// Apptentive END

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen to the analytics helper under the name "Subscription".
        GAImplementation.setScreenName(this, "Subscription");
        updateApptentiveText();

        // Fetched again on each resume so that the purchase start date sent later comes from a
        // recent server reading.
        getServerDateTime();
    }

    @OnClick(R.id.monthlyContainer)
    void onClick_monthlyContainer() {
        // Position 0 highlights monthly; any other value highlights yearly.
        actualSubscription = "monthly_ksa_7.99";
        onClickSubscriptionVariant(0);
    }

    @OnClick(R.id.yearlyContainer)
    void onClick_yearlyContainer() {
        actualSubscription = "yearly_ksa_59.99";
        onClickSubscriptionVariant(1);
    }

    private void onClickSubscriptionVariant(int position) {
        if (position == 0) {
            monthlyContainer.setImageResource(R.drawable.ic_subscription_monthly_selected);
            yearlyContainer.setImageResource(R.drawable.ic_subscription_yearly_not_selected);
        } else {
            monthlyContainer.setImageResource(R.drawable.ic_subscription_monthly_not_selected);
            yearlyContainer.setImageResource(R.drawable.ic_subscription_yearly_selected);
        }
    }

    @OnClick(R.id.btn_backClickBtn)
    void onClick_backClickBtn() {
        finish();
    }

    @OnClick(R.id.btn_next)
    void onClick_btn_next() {
        // Clears all three guards so a new attempt can post and show a result. Without this, a
        // second tap after an earlier attempt would be stopped by startWaitListener and startNext.
        isPaymentSuccessful = false;
        isStartListener = false;

        isShowStartNext = false;
        // Asks the store for both SKUs, but only the one whose ID equals actualSubscription
        // (ignoring case) is bought. If that SKU is not in the reply, or the lookup errors,
        // nothing is shown to the user.
        List<String> skuList = new ArrayList<>();
        skuList.add("monthly_ksa_7.99");
        skuList.add("yearly_ksa_59.99");

        Purchases.getSharedInstance().getSubscriptionSkus(skuList, new GetSkusResponseListener() {

            @Override
            public void onReceived(@NonNull List<SkuDetails> skus) {
                Log.d(TAG, "skus: " + skus);
                for (SkuDetails skuDetails : skus) {
                    // actualSubscription is read when the reply arrives, not when the button was
                    // tapped. A plan switch in between therefore changes which product gets
                    // bought.
                    if (skuDetails.getSku().equalsIgnoreCase(actualSubscription)) {

                        makePurchase(skuDetails);
                    }
                }
            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                Log.d(TAG, "error: " + error);
            }
        });
    }

    private void makePurchase(SkuDetails skuDetails) {
        // The activity hosts the store purchase flow. Passing this routes the outcome to
        // onCompleted or onError in this class.
        Purchases.getSharedInstance().makePurchase(activity, skuDetails, this);
    }

    @OnClick(R.id.text_RestoreSubscription)
    void onClick_text_RestoreSubscription() {
        restoreSubscription();
    }

    @OnClick(R.id.text_RestoreSubscription2)
    void onClick_text_RestoreSubscription2() {
        restoreSubscription();
    }

    private void restoreSubscription() {
        // The progress bar stays visible until restoreFalse runs or a backend reply arrives in
        // sendDataToApi.
        subscriptionActivityProgressBar.setVisibility(View.VISIBLE);
        Purchases.getSharedInstance().getPurchaserInfo(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(@NonNull PurchaserInfo purchaserInfo) {
                String startSubscription;
                String endSubscription;
                // Access latest purchaserInfo
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));//регион Съудовської Аравії
                // Yearly is checked first, so if both subscriptions are active the yearly dates
                // are the ones sent.
                if (purchaserInfo.getActiveSubscriptions().contains("yearly_ksa_59.99")) {
                    startSubscription = sdf.format(purchaserInfo.getPurchaseDateForSku("yearly_ksa_59.99"));
                    endSubscription = sdf.format(purchaserInfo.getExpirationDateForSku("yearly_ksa_59.99"));
                    sendDataToApi(startSubscription, endSubscription);
                } else if (purchaserInfo.getActiveSubscriptions().contains("monthly_ksa_7.99")) {
                    startSubscription = sdf.format(purchaserInfo.getPurchaseDateForSku("monthly_ksa_7.99"));
                    endSubscription = sdf.format(purchaserInfo.getExpirationDateForSku("monthly_ksa_7.99"));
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

    private void sendDataToApi(String startSubscription, String endSubscription) {
        Log.d(TAG, "startSubscription: " + startSubscription);
        Log.d(TAG, "endSubscription: " + endSubscription);

        // Marks the device as subscribed, using the restored purchase and expiry dates. A 200
        // reply with a body updates the stored app status, shows a toast and opens home. Any other
        // reply only hides the progress bar, with no message.
        service.subscription_start(AppSettings.getAndroidDeviseID(this),
                AppSettings.getDeviceUuid(this),
                AppConstants.WorkType.subscribed,
                "App - subscription start (restore button), call from android app",
                startSubscription, endSubscription).enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                try {
                    if (response != null && response.code() == 200) {
                        if (response.body() != null) {
                            AppSettings.updateAppStatus(response.body(), getApplicationContext());
                            Toast.makeText(getApplicationContext(), getString(R.string.text_Subscription_restored), Toast.LENGTH_SHORT).show();
                            openHomeActivity();
                        }
                    }

                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
                // Runs after every response, including ones whose handling threw, so the progress
                // bar never stays visible after a reply.
                subscriptionActivityProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "postTrial subscription_start: " + t.toString());
                // A network failure shows the same "no active subscription" message as a real
                // miss.
                restoreFalse();
            }
        });
    }

    /**
     * Shared ending for three cases: no active subscription, a library error, and a backend
     * network failure.
     */
    private void restoreFalse() {
        Toast.makeText(this, getString(R.string.text_Not_find_active_subscription), Toast.LENGTH_SHORT).show();
        subscriptionActivityProgressBar.setVisibility(View.GONE);
    }

    private void openHomeActivity() {
        // Restores purchases without waiting for the result, which is only logged. The home screen
        // starts immediately, and this activity is not finished.
        Purchases.getSharedInstance().restorePurchases(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(@androidx.annotation.NonNull PurchaserInfo purchaserInfo) {
                // Restore was successful
                // Access latest purchaserInfo
                Log.d(TAG, "restorePurchases onReceived");
            }

            @Override
            public void onError(@androidx.annotation.NonNull PurchasesError error) {
                // Restore was unsuccessful
            }
        });


        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    private void getServerDateTime() {
        // Wraps the request in a performance metric. Only a 200 reply with a body changes
        // serverDateTime; a failure or any other reply keeps the previous value, which may be
        // null.
        final HttpMetric metric = Utilits.getMetric("/api/server-date-time", "GET");
        Call<LocationCityCountry> call = service.getServerDateTime();
        call.enqueue(new Callback<LocationCityCountry>() {
            @Override
            public void onResponse(Response<LocationCityCountry> response) {
                Utilits.onMetricResponse(metric, response);
                if (response != null) {
                    try {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                LocationCityCountry locationCityCountry = response.body();
                                // Kept as the server's string and sent unchanged as the start date
                                // in postToApi.
                                serverDateTime = locationCityCountry.getServer_DateTime().getServer_date_time();
                            }
                        }

                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Utilits.onMetricFailure(metric);
                Log.e(TAG, "getServerDateTime onFailure: " + t.toString());
            }
        });

    }

    @Override
    public void onCompleted(@NonNull Purchase purchase, @NonNull PurchaserInfo purchaserInfo) {
        Log.d(TAG, "MakePurchaseListener onCompleted");
        curentPurchaserInfo = purchaserInfo;
        SupportHelper.sendEvent(this, "subscribed");
        isPaymentSuccessful = true;
        startWaitListener();
    }

    @Override
    public void onError(@NonNull PurchasesError error, Boolean userCancelled) {
        Log.d(TAG, "MakePurchaseListener onError: " + error.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doThis(GlobalEvent event) {
        // Only the "onCompletedPurchase" value is acted on; the purchaser info comes from the
        // RevenueCatInstans singleton. Because isStartListener is cleared first, this path posts
        // even if onCompleted already posted.
        if (event.getResultValue().equals("onCompletedPurchase")) {
            curentPurchaserInfo = RevenueCatInstans.getInstance().getPurchaserInfo();
            if (curentPurchaserInfo == null) {
                return;
            }
            isStartListener = false;
            SupportHelper.sendEvent(this, "subscribed");
            isPaymentSuccessful = true;
            startWaitListener();
        }
    }

    /**
     * Any second call before onClick_btn_next or doThis clears the flag returns without posting.
     */
    private void startWaitListener() {
        // защита входа обект уже использует этот обработчик
        if (isStartListener) {
            return;
        }
        isStartListener = true;
        postToApi();
    }

    private void postToApi() {
        // Expiration date of the currently selected SKU, formatted in the Riyadh zone to match the
        // restore path.
        Date dateSubscription = curentPurchaserInfo.getExpirationDateForSku(actualSubscription);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));//регион Съудовської Аравії
        String endDate = sdf.format(dateSubscription);

        SimpleDateFormat sdfS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        Date currentDate = Calendar.getInstance().getTime();
        // The fallback start time uses the device clock and the formatter's default time zone.
        if (serverDateTime == null) {
            serverDateTime = sdfS.format(currentDate);
        }

        final HttpMetric metric = Utilits.getMetric("/api/settings/subscription_start", "PUT");
        service.subscription_start(AppSettings.getAndroidDeviseID(this),
                AppSettings.getDeviceUuid(this),
                AppConstants.WorkType.subscribed,
                "App - subscribe",
                serverDateTime,
                endDate).enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                Utilits.onMetricResponse(metric, response);
                if (response != null) {
                    try {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                AppSettings.updateAppStatus(response.body(), activity);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

                startNext();
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "postTrial subscription_start: " + t.toString());
                Utilits.onMetricFailure(metric);
                // если не удачно то все равно показываем
                startNext();
            }
        });
    }

    ///////////////////////////////////////////////
    private void startNext() {
        // Once set, later calls return until onClick_btn_next clears the flag, so both completion
        // paths together open at most one result screen.
        if (isShowStartNext) {
            return;
        }
        isShowStartNext = true;
        runOnUiThread(new Runnable() {
            public void run() {
                Intent intent = new Intent(SubscriptionActivity.this, PaymentStatusResult.class);
                // Both completion handlers set isPaymentSuccessful before reaching
                // startWaitListener, so this is true whenever startNext is reached through
                // postToApi.
                intent.putExtra("result", isPaymentSuccessful);
                intent.putExtra("From", SubscriptionActivity.class.getName());
                startActivity(intent);
            }
        });
    }

    ///////////////////////////////////////////////
    @Override
    public void onReceived(@NonNull PurchaserInfo purchaserInfo) {
        // Receives the getPurchaserInfo result requested in initUi; it is only logged.
        Log.d(TAG, "ReceivePurchaserInfoListener onReceived: " + purchaserInfo);
    }

    @Override
    public void onError(@NonNull PurchasesError error) {
        Log.d(TAG, "ReceivePurchaserInfoListener onError: " + error);
    }

    @Override public void onPointerCaptureChanged(boolean hasCapture) { }

    // проверка нажатий в тексте
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // Replaces a URLSpan with a ClickableSpan over the same range and flags. The URL values
        // "terms_of_service" and "privacy_policy" open the matching policy, and any other value
        // does nothing. The original span is removed so that the default link handling does not
        // also fire.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(@NonNull View view) {
                if (span != null && span.getURL() != null) {
                    if (span.getURL().equalsIgnoreCase("terms_of_service")) {
                        openPolicy("terms_of_service");
                    } else if (span.getURL().equalsIgnoreCase("privacy_policy")) {
                        openPolicy("privacy_policy");
                    }
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }
    //Установка текста с проверкой клика
    protected void setTextViewHTML(TextView text, String html) {
        // Html.fromHtml turns anchor tags into URLSpans. Each one is rewritten, and
        // LinkMovementMethod is needed for the text view to deliver clicks to the spans.
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openPolicy(String linkPolicy) {
        // The policy key travels in the "Type" extra to ShowPolicy.
        Intent intent = new Intent(this, ShowPolicy.class);
        intent.putExtra("Type", linkPolicy);
        startActivity(intent);
    }

}
