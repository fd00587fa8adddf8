/*
 * Shows a premium upsell dialog with a five-page swipeable image carousel, a page-indicator image
 * and buttons to start a free trial or dismiss. onCreate binds the views, sets up labels and the
 * pager by account status, starts an asynchronous fetch of the server time and logs a lead event.
 * The fetched time is kept in a field so that a later trial request can use it as the start date.
 * Tapping the trial button leads to an account dialog, email verification, the subscription
 * screen, or a POST that starts the trial and, if the returned status is trial, opens the home
 * screen as a fresh task. When AppSettings.curentLanguageIsAr is true on Android P or later, a
 * replacement scroller and offset checks in onPageScrolled turn partial drags into page changes,
 * at most one per 1.2 seconds.
 */
package com.brimenex.savime.ui.prompts.premium;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.R;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.LocationCityCountry;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.ui.SignUpActivity;
import com.brimenex.savime.ui.VerifyEmailActivity;
import com.brimenex.savime.ui.base.BaseDialogActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.subscription.SubscriptionActivity;
import com.brimenex.savime.ui.views.CustomDialogYesNo;
import com.brimenex.savime.ui.views.FixedSpeedScroller;
import com.brimenex.savime.ui.views.ViewPagerForPhotoViewFix;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit.Callback;
import retrofit.Response;

public class PremiumPrompt extends BaseDialogActivity implements PremiumPromptInterface {

    private static final String TAG = PremiumPrompt.class.getName();

    private static final int CONTENT_VIEW = R.layout.prompt_premium;

    /**
     * Request code for the sign-up dialog; onActivityResult matches it to decide whether to open
     * sign-up.
     */
    private static final int DIALOG_CODE_TRY_PREMIUM_FREE = 1004;

    @BindView(R.id.no_payment_required)
    AppCompatTextView no_payment_required;
    @BindView(R.id.startTrialBtn)
    AppCompatTextView startTrialBtn;
    @BindView(R.id.startPremium)
    AppCompatTextView startPremium;
    @BindView(R.id.ic_scroll_one)
    AppCompatImageView icScrollOne;

    private PremiumImageAdapter mSwipeImageAdapter;

    private Activity activity;

    /**
     * Index of the selected page, set in onPageSelected; it drives the indicator image, is the
     * base for changePosition and is returned by getPosition.
     */
    private int mPositionViewPager = 0;
    private ViewPagerForPhotoViewFix mViewPager;
    private ArrayList<Flyer> mFlyerRecyclerViewArrayList_for_flyer = new ArrayList<>();
    /**
     * Cleared by changePosition and set again 1200 ms later, so the many onPageScrolled callbacks
     * of one drag trigger at most one page change.
     */
    private boolean canSwipe = true;
    /**
     * Offset from the previous onPageScrolled call; comparing the new offset with it tells which
     * way the drag is moving.
     */
    private float lastPositionOffset = 0;
    /**
     * Last state from onPageScrollStateChanged; the swipe fix acts only while this is
     * SCROLL_STATE_DRAGGING.
     */
    private int state_ = 0;
    /**
     * Null until getServerDateTime succeeds; setUserTrialPeriod falls back to the device clock if
     * it is still null.
     */
    private String serverDateTime;

    /**
     * Evaluated once when the activity object is constructed, so a later change of the language
     * flag does not affect this instance.
     */
    private boolean addFixForSwipe = AppSettings.curentLanguageIsAr && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    /**
     * Compared with positionOffsetPixels in onPageScrolled, so the swipe thresholds there are
     * fractions of this width.
     */
    private int sizeX = AppSettings.getScreenSizeX(this);

    public ApiService service;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        ButterKnife.bind(this);

        // Lets compat widgets load vector drawables from resources on platform versions without
        // native vector support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        service = RetrofitHelper.getService();
        activity = PremiumPrompt.this;
        initUI();
        getServerDateTime();
        sendFBEvents();
    }

    private void initUI() {
        // Only registered users see the no-payment note.
        if (AppSettings.appSatusIs_Registered()) {
            Utilits.setTextViewHTML(no_payment_required, getString(R.string.free_prompts_no_payment_required));
            no_payment_required.setVisibility(View.VISIBLE);
        } else {
            no_payment_required.setVisibility(View.GONE);
        }
        // Free-plan users get the go-premium label and the trial button is hidden while keeping
        // its layout space; all others see the trial button with the full trial day count filled
        // in.
        if (AppSettings.appSatusIs_FreePlan()) {
            startPremium.setText(getString(R.string.free_prompts_go_premium));
            startPremium.setVisibility(View.VISIBLE);
            startTrialBtn.setVisibility(View.INVISIBLE);
        } else {
            startTrialBtn.setText(String.format(getString(R.string.free_prompts_try_premium), SpHelper.getTrialDaysCountFull(this)));
            startTrialBtn.setVisibility(View.VISIBLE);
            startPremium.setVisibility(View.GONE);
        }

        mViewPager = findViewById(R.id.view_pager_premium);

        // Mirrors the pager around its vertical axis so the pages run right to left.
        if (AppSettings.curentLanguageIsAr)
            mViewPager.setRotationY(180);

        // Swaps ViewPager's private mScroller for a FixedSpeedScroller by reflection; if the field
        // is missing or cannot be set, the error is logged and the default scroller stays.
        if (addFixForSwipe){
            try {
                Field mScroller = null;
                mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPager.getContext());
                mScroller.set(mViewPager, scroller);
            }catch (Exception e){
                LogHelper.e(TAG, e.toString());
            }
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                try {
                    if (addFixForSwipe) {
                        if (positionOffsetPixels > 0) {
                            if (state_ == ViewPager.SCROLL_STATE_DRAGGING) {
                                // With sizeX 1000: a forward drag with offset between 100 and 500
                                // px that is still growing moves +1 once it passes 300, so 350
                                // moves and 250 does not. Otherwise, if the offset is below 900, a
                                // shrinking offset between 500 and 700 px moves -1, so 600 moves
                                // and 800 does not.
                                if (positionOffsetPixels > sizeX * 0.1 && positionOffsetPixels < sizeX / 2 && positionOffset > lastPositionOffset) {
                                    if (positionOffsetPixels > sizeX * 0.3)
                                        changePosition(+1);
                                } else if ((sizeX - positionOffsetPixels) > sizeX * 0.1)
                                    if (positionOffsetPixels > sizeX / 2 && positionOffset < lastPositionOffset && (sizeX - positionOffsetPixels) > sizeX * 0.3)
                                        changePosition(-1);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }

                // Updated after every callback, even when the fix is off, so the next comparison
                // always uses the previous frame.
                lastPositionOffset = positionOffset;
            }

            @Override
            public void onPageSelected(int position) {
                mPositionViewPager = position;
                updateDotLine(mPositionViewPager);
            }


            @Override
            public void onPageScrollStateChanged(int state) {
                state_ = state;
            }

        });

        // The five flyers carry only ids 1 to 5 to stand for the pages; changePosition bounds its
        // check by this list's size.
        Flyer mFlayer_1 = new Flyer();
        mFlayer_1.setId(1);
        Flyer mFlayer_2 = new Flyer();
        mFlayer_2.setId(2);
        Flyer mFlayer_3 = new Flyer();
        mFlayer_3.setId(3);
        Flyer mFlayer_4 = new Flyer();
        mFlayer_4.setId(4);
        Flyer mFlayer_5 = new Flyer();
        mFlayer_5.setId(5);

        mFlyerRecyclerViewArrayList_for_flyer.clear();
        mFlyerRecyclerViewArrayList_for_flyer.add(mFlayer_1);
        mFlyerRecyclerViewArrayList_for_flyer.add(mFlayer_2);
        mFlyerRecyclerViewArrayList_for_flyer.add(mFlayer_3);
        mFlyerRecyclerViewArrayList_for_flyer.add(mFlayer_4);
        mFlyerRecyclerViewArrayList_for_flyer.add(mFlayer_5);

        // The adapter receives this activity both as context and as a PremiumPromptInterface for
        // reading the current position.
        mSwipeImageAdapter = new PremiumImageAdapter(this, mFlyerRecyclerViewArrayList_for_flyer, this);
        mViewPager.setAdapter(mSwipeImageAdapter);
    }

    /**
     * Indexes outside 0 to 4 leave the indicator image unchanged.
     */
    private void updateDotLine(int mPositionViewPager) {
        if (mPositionViewPager == 0) {
            icScrollOne.setImageResource(R.drawable.ic_premium_prompt_scroll1);
        } else if (mPositionViewPager == 1) {
            icScrollOne.setImageResource(R.drawable.ic_premium_prompt_scroll2);
        } else if (mPositionViewPager == 2) {
            icScrollOne.setImageResource(R.drawable.ic_premium_prompt_scroll3);
        } else if (mPositionViewPager == 3) {
            icScrollOne.setImageResource(R.drawable.ic_premium_prompt_scroll4);
        } else if (mPositionViewPager == 4) {
            icScrollOne.setImageResource(R.drawable.ic_premium_prompt_scroll5);
        }
    }

    private void changePosition(int i) {
        if (!canSwipe)
            return;
        // The Handler posts to the thread that calls this, here the UI thread of the pager
        // callbacks, so the reset runs there after 1200 ms.
        canSwipe = false;

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    canSwipe = true;
                }
            }, 1200);

            // For example, on page 0 a -1 step is skipped, and on page 2 a +1 step smooth-scrolls
            // to page 3.
            if (mPositionViewPager + i >= 0 && mPositionViewPager < mFlyerRecyclerViewArrayList_for_flyer.size())
                mViewPager.setCurrentItem(mPositionViewPager + i, true);

        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }


    /**
     * Runs asynchronously and only stores the result; on failure or a non-200 reply serverDateTime
     * stays as it was. A Firebase HttpMetric times the request.
     */
    private void getServerDateTime() {
        HttpMetric metric = Utilits.getMetric("/api/server-date-time", "GET");
        service.getServerDateTime().enqueue(new Callback<LocationCityCountry>() {
            @Override
            public void onResponse(Response<LocationCityCountry> response) {
                Utilits.onMetricResponse(metric, response);
                if (response == null)
                    return;
                try {
                    if (response.code() == 200 && response.body() != null) {
                        LocationCityCountry mCityCountry = response.body();
                        // A missing nested object throws inside the try, which is logged and
                        // leaves serverDateTime unchanged.
                        serverDateTime = mCityCountry.getServer_DateTime().getServer_date_time();
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Utilits.onMetricFailure(metric);
                LogHelper.e(TAG, "getServerDateTime onFailure: " + t.toString());
            }
        });
    }


    @OnClick(R.id.maybeLaterBtn)
    public void onClick_maybeLaterBtn() {
        // Closes the prompt without starting anything.
        finish();
    }

    @OnClick(R.id.tryPremiumFreeBtn)
    void onClick_tryPremiumFreeBtn() {
        // The event is logged on every tap, before any of the routing below.
        Analytics.postEvent("Start_trial","","");
        // A logged-out user gets a yes/no dialog whose positive answer leads to sign-up through
        // onActivityResult.
        if (!SpHelper.isUserLogined(PremiumPrompt.this)) {
            Intent intent = new Intent(PremiumPrompt.this, CustomDialogYesNo.class);
            intent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_TITLE, getString(R.string.trial_dialog_you_need_account));
            intent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_BODY, getString(R.string.trial_dialog_create_account));
            intent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_POSITIVE_BUTTON_TEXT, getString(R.string.sing_up));
            intent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_NEGATIVE_BUTTON_TEXT, getString(R.string.trial_dialog_later));
            startActivityForResult(intent, DIALOG_CODE_TRY_PREMIUM_FREE);
        } else if (SpHelper.emailIsVerify(PremiumPrompt.this)) {
            // Verified registered users start the trial directly; verified users with any other
            // status go to the subscription screen instead.
            if (AppSettings.appSatusIs_Registered())
                setUserTrialPeriod();
            else
                startActivity(new Intent(this, SubscriptionActivity.class));
        } else {
            Intent intent = new Intent(activity, VerifyEmailActivity.class);
            intent.putExtra("can_click_continue_to_savi_text", true);
            startActivity(intent);
        }
    }

    private void setUserTrialPeriod() {
        // The fixed Locale.UK keeps the digits and format the same whatever the device locale is,
        // so both the parsed and the sent strings use this exact pattern.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        Calendar c = Calendar.getInstance();
        Date currentTime = c.getTime();
        // Falls back to the device clock and stores the result, so later taps reuse that same
        // start time.
        if (serverDateTime == null) {
            serverDateTime = sdf.format(currentTime);
        }

        // If parsing fails, currentTime keeps the device time for the end date, while
        // serverDateTime is still sent unchanged as the start.
        try {
            currentTime = sdf.parse(serverDateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        c = Calendar.getInstance();
        c.setTime(currentTime);
        // Adds whole calendar days and rolls over months and years, so with 7 trial days the end
        // is 7 days later at the same time of day.
        c.add(Calendar.DATE, SpHelper.getTrialDaysCountFullInt(PremiumPrompt.this));
        currentTime = c.getTime();
        String endDate = sdf.format(c.getTime());

        HttpMetric metric = Utilits.getMetric("/api/settings/trial", "POST");
        service.postTrial(AppSettings.getAndroidDeviseID(PremiumPrompt.this), AppSettings.getDeviceUuid(PremiumPrompt.this), AppConstants.WorkType.trial, "App - trial_start", serverDateTime, endDate).enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                Utilits.onMetricResponse(metric, response);
                if (response == null)
                    return;
                try {
                    if (response.code() == 200 && response.body() != null) {
                        // The app status is updated from the reply first; only when it becomes
                        // trial does navigation and event logging happen, otherwise the prompt
                        // stays open with no message.
                        AppSettings.updateAppStatus(response.body(), activity);
                        if (AppSettings.appSatusIs_Trial()) {
                            startActivityUserHasTrial();
                            Analytics.postEvent("Trial_start", "Main", "");
                            SupportHelper.sendEvent(activity, "Trial_start");
                        }
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "postTrial onFailure: " + t.toString());
                Utilits.onMetricFailure(metric);
            }
        });
    }

    private void startActivityUserHasTrial() {
        Intent intent = new Intent(PremiumPrompt.this, HomeActivity.class);
        // Clearing the task removes this prompt and everything under it, so Back cannot return
        // here after the trial starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without a data Intent is ignored even when it is RESULT_OK, so the dialog must
        // return an Intent for sign-up to open.
        if (null == data)
            return;

        if (requestCode == DIALOG_CODE_TRY_PREMIUM_FREE && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, SignUpActivity.class);
            intent.putExtra("can_click_bask_maybe_later", true);
            startActivity(intent);
        }
    }

    /**
     * Implements PremiumPromptInterface for the adapter.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getPosition() {
        return mPositionViewPager;
    }

    /**
     * Only registered users are tracked. The tab_number extra maps 0 to 4 to a source name; a
     * missing extra sends nothing, and a tab of 5 or more sends the event with an empty source.
     */
    private void sendFBEvents() {
        if (!AppSettings.appSatusIs_Registered())
            return;

        String source = "";
        int tab = -1;
        if (getIntent().hasExtra("tab_number"))
            tab = getIntent().getIntExtra("tab_number", -1);

        if (tab == 0)
            source = "Price_comparison";
        else if (tab == 1)
            source = "Alternatives";
        else if (tab == 2)
            source = "Filters_sorting";
        else if (tab == 3)
            source = "Custom_Notifications";
        else if (tab == 4)
            source = "Ad_free";

        if (tab >= 0)
            Analytics.postEvent("Trial_lead","Source",source);

    }
}
